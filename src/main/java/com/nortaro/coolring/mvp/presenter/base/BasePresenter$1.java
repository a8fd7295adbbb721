/*
 * A permission-library callback whose granted and denied handlers each throw a
 * NullPointerException when called.
 */
package com.nortaro.coolring.mvp.presenter.base;

import com.hjq.permissions.OnPermission;

import java.util.List;

class BasePresenter$1 implements OnPermission {
  @Override
  public void hasPermission(List<String> granted, boolean isAll) {
    throw null;
  }

  @Override
  public void noPermission(List<String> denied, boolean quick) {
    throw null;
  }
}
