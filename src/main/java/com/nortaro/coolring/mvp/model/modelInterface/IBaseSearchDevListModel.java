/*
 * Declares no methods, so it serves only as a type for implementers.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

public interface IBaseSearchDevListModel {
}
