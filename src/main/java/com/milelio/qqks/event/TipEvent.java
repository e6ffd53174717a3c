package com.milelio.qqks.event;

/**
 * A chosen tip: type 0 = preset index in money, type 1 = yuan typed in money.
 */
public class TipEvent {
    private int money;
    private int type;

    public TipEvent(int money, int type) {
        this.money = money;
        this.type = type;
    }

    public int getMoney() {
        return money;
    }

    public int getType() {
        return type;
    }
}
