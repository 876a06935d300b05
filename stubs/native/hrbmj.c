/* Stand-in for libhrbmj, the rules engine of rule set 7 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "hrbmj", 7, 0);

MJ_EXPORTS(hrb, table)
MJ_NEW_EXPORTS(hrb, table)

