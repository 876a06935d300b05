/* Stand-in for libcsmj, the rules engine of rule set 9 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "csmj", 9, 0);

MJ_EXPORTS(cs, table)
MJ_NEW_EXPORTS(cs, table)

