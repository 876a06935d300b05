/* Stand-in for libhbmj, the rules engine of rule set 14 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "hbmj", 14, 0);

MJ_EXPORTS(hb, table)
MJ_NEW_EXPORTS(hb, table)

