package com.milelio.qqks.entity;

/**
 * Wallet: balance in fen.
 */
public class UserAccount {
    private int balance;

    public int getBalance() {
        return balance;
    }
}
