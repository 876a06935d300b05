/* Stand-in for libshmj, the rules engine of rule set 13 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "shmj", 13, 0);

MJ_EXPORTS(sh, table)
MJ_NEW_EXPORTS(sh, table)

