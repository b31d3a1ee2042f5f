/*
 * HTTP protocol that handles a token error by sending the user back to login and showing a
 * token-error message.
 */
package com.peltarel.zhuawawa.base.http;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.App;
import com.peltarel.zhuawawa.utils.helper.LoginHelper;

public class WrapHttpProtocol extends HttpProtocol {

    @Override
    protected void onTokenError(ErrorMsgException e) {
        // The application instance serves as the context, so no activity is needed here.
        LoginHelper.goLoginAgain(App.getInstance(), R.string.token_error_login);
    }
}
