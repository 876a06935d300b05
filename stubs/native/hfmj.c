/* Stand-in for libhfmj, the rules engine of rule set 15 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "hfmj", 15, 0);

MJ_EXPORTS(hf, table)
MJ_NEW_EXPORTS(hf, table)

