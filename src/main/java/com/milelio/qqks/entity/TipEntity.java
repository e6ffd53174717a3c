package com.milelio.qqks.entity;

/**
 * 修改小费结果
 */
public class TipEntity {
}
