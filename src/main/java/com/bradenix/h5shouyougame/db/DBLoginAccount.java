/*
 * Record of an account string with an int id and a long loginTime.
 */
package com.bradenix.h5shouyougame.db;

public class DBLoginAccount {

    public int id;
    public String account;
    public long loginTime;
}
