/* Stand-in for libwhmj, the rules engine of rule set 8 (see mjcore.h and the README). */
#include "mjcore.h"

MJLIB(table, "whmj", 8, 0);

MJ_EXPORTS(wh, table)
MJ_NEW_EXPORTS(wh, table)
MJ_SETRULL2(wh, table)
