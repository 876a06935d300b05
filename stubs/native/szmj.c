/* Stand-in for libszmj, the rules engine of rule set 16 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "szmj", 16, 0);

MJ_EXPORTS(sz, table)
MJ_NEW_EXPORTS(sz, table)

