/* Stand-in for libhnmj, the rules engine of rule set 10 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "hnmj", 10, 0);

MJ_EXPORTS(hn, table)
MJ_NEW_EXPORTS(hn, table)

