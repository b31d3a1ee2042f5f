// Stand-in for Pangle's FilterWord: a reason a user may give for disliking an ad; placeholders offer none.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
