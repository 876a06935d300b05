/* Stand-in for libhzmj, the rules engine of rule set 11 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "hzmj", 11, 0);

MJ_EXPORTS(hz, table)
MJ_NEW_EXPORTS(hz, table)
MJ_SETRULL2(hz, table)
