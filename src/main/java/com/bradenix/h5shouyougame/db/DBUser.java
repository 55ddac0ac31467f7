/*
 * Holds account, id and token as Strings, all null until assigned.
 */
package com.bradenix.h5shouyougame.db;

public class DBUser {
    public String account;
    public String id;
    public String token;
}
