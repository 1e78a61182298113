/*
 * Implements the sign contract's presenter by extending the shared base presenter, which is
 * parameterized with that contract's view type.
 */
package com.calbevik.driver.modules.login.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.modules.login.contract.SignContract;

/**
 * @Description: 签收退货的实现类
 */

public class SignPresenter extends BasePresenter<SignContract.View> implements SignContract.Presenter {
    @Override
    public void todoSomeThing() {

    }
}
