package cn.ralvefen.commonlibrary.utils.rx;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that hands each value to onSuccess and an error to onFailure, as an
 * ErrorMsgException (other throwables are wrapped, with their text as the message).
 */
public abstract class SuccessFailureAction<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(ErrorMsgException e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ErrorMsgException) {
            onFailure((ErrorMsgException) e);
        } else {
            onFailure(new ErrorMsgException(String.valueOf(e.getMessage()), HttpProtocol.CODE_DATA_ERROR));
        }
    }

    @Override
    public void onComplete() {
    }
}
