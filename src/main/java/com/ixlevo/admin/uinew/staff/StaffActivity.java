/*
 * An activity subclass that reports layout id 0 to BaseActivity.
 */
package com.ixlevo.admin.uinew.staff;

import com.ixlevo.admin.base.BaseActivity;

public class StaffActivity extends BaseActivity
{

    @Override
    protected int getLayoutId()
    {
        return 0;
    }
}
