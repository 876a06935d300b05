/* Stand-in for libsxmj, the rules engine of rule set 12 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "sxmj", 12, 0);

MJ_EXPORTS(sx, table)
MJ_NEW_EXPORTS(sx, table)
MJ_SETRULL2(sx, table)
