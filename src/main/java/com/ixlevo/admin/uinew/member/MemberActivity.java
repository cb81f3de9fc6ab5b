/*
 * Activity shell whose getLayoutId returns 0 instead of a layout resource id.
 */
package com.ixlevo.admin.uinew.member;

import com.ixlevo.admin.base.BaseActivity;

public class MemberActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return 0;
    }

}
