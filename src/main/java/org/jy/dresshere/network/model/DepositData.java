package org.jy.dresshere.network.model;

/**
 * Wraps the deposit amount under "deposit"; it stays 0 when the response has none.
 */
public class DepositData {

    private double deposit;

    public double getDeposit() {
        return deposit;
    }
}
