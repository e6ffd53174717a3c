/*
 * Empty placeholder class with no members or behaviour.
 */
package com.milelio.qqks.presenter;

public class AdvicePresenter {
}
