/*
 * Holds id, account and pass as Strings, all null until assigned.
 */
package com.bradenix.h5shouyougame.db;

public class DBYkUser {
    public String id;
    public String account;
    public String pass;
}
