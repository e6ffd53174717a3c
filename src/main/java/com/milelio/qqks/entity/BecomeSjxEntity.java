package com.milelio.qqks.entity;

public class BecomeSjxEntity {
}
