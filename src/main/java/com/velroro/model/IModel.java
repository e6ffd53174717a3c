package com.velroro.model;

/**
 * 模型基类
 */
public interface IModel {


}
