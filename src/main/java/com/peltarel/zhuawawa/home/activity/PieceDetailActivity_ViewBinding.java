/*
 * Binds eight PieceDetailActivity fields to views found by ID and nulls them again in unbind. No
 * listeners are set here, because the activity registers its own click handling, so unbind only
 * clears fields.
 */
package com.peltarel.zhuawawa.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.widget.NiceImageView;

public class PieceDetailActivity_ViewBinding implements Unbinder {
  private PieceDetailActivity target;

  @UiThread
  public PieceDetailActivity_ViewBinding(PieceDetailActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PieceDetailActivity_ViewBinding(PieceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class, so a layout
    // mismatch fails at bind time rather than on first use.
    target.niceImageView = Utils.findRequiredViewAsType(source, R.id.piece_head_img, "field 'niceImageView'", NiceImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.piece_head_name, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.piece_head_price, "field 'priceTv'", TextView.class);
    target.needTv = Utils.findRequiredViewAsType(source, R.id.need_piece_tv, "field 'needTv'", TextView.class);
    target.duihuanTv = Utils.findRequiredViewAsType(source, R.id.duihuan_wawabi_shijian, "field 'duihuanTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.synthesis_tv, "field 'textView'", CETextView.class);
    // This ID comes from com.minenia.luckywawa.R, not the package's own R, so the layout must
    // contain a view with that ID.
    target.titleBar = Utils.findRequiredViewAsType(source, com.minenia.luckywawa.R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PieceDetailActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call always reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.niceImageView = null;
    target.nameTv = null;
    target.priceTv = null;
    target.needTv = null;
    target.duihuanTv = null;
    target.recyclerView = null;
    target.textView = null;
    target.titleBar = null;
  }
}
