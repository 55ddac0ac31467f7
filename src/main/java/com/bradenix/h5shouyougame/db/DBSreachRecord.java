/*
 * Record of a name with an int id and a long sreachTime.
 */
package com.bradenix.h5shouyougame.db;

public class DBSreachRecord {

    public int id;
    public String name;
    public long sreachTime;
}
