package com.drarotra.driver.actvitys;

import com.drarotra.driver.R;

/**
 * Only supplies the rules layout through the setLayout hook.
 */
public class RulesActivity extends BaseActivity {
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_rules);
    }
}
