/*
 * Holds id, token and name Strings with an isCheck flag that defaults to false.
 */
package com.bradenix.h5shouyougame.db;

public class DBUserSave {
    public String id;
    public String token;
    public String name;
    public boolean isCheck;
}
