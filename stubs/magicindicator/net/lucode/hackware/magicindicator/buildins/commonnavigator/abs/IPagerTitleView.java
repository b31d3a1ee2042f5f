// Replacement for MagicIndicator (net.lucode.hackware.magicindicator) for this app: a title; told when it is selected, and how far the pager has moved onto it (enter) or off it (leave).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent);

    void onLeave(int index, int totalCount, float leavePercent);
}
