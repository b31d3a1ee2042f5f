/*
 * Pull-to-refresh layout that installs defaults for SmartRefreshLayout: a Material header tinted
 * with the title bar colour, and a classic footer. The static block runs once, when the class is
 * first loaded, so the defaults are registered before the first instance is built. Each
 * constructor then turns on header content translation.
 */
package com.peltarel.zhuawawa.base.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.peltarel.zhuawawa.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class WawaRefreshLayout extends SmartRefreshLayout {

    static {
        // The creator is stored statically on SmartRefreshLayout, so it is shared by every layout
        // of that class, not only by this subclass.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                MaterialHeader header = new MaterialHeader(context);
                header.setColorSchemeColors(ResUtil.getColor(context, R.color.titleBarBg));
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    public WawaRefreshLayout(Context context) {
        super(context);
        initViews();
    }

    public WawaRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WawaRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // All three constructors call this, so every instance, whether built in code or inflated
        // from XML, moves its content along with the header while pulling.
        setEnableHeaderTranslationContent(true);
    }
}
