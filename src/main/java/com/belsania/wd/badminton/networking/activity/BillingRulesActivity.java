package com.belsania.wd.badminton.networking.activity;

import com.belsania.wd.R;

/**
 * 计费规则: the billing rules rich text (richText type 2) in the app's language, shown as
 * AboutUsActivity shows its text. Opened without extras from the home tab.
 */
public class BillingRulesActivity extends AboutUsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billing_rules;
    }

    @Override
    protected int richTextType() {
        return 2;
    }
}
