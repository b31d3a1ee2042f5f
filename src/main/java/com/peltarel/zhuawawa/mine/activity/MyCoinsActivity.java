package com.peltarel.zhuawawa.mine.activity;

/**
 * The coin shop under its older name, which ChargeMoneyAdapter and GivePresentAdapter take as
 * their context. It is CoinsMallActivity; the screen itself lives there.
 */
public class MyCoinsActivity extends CoinsMallActivity {
}
