// Replacement for Banner 1.4 (com.youth.banner) for this app: told the position of a tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
