/*
 * Keeps one process-wide SQLiteOpenHelper over six local tables: games, recent login accounts,
 * search history, the current user, a YK user and saved user info. initDatabase must run before
 * the static methods, because each of them reads the shared helper and only deleteLoginUser checks
 * it for null. Each static method opens its own database handle, runs a query, replace, update or
 * delete, and then closes the handle before returning, except queryUserSave. addLoginAccount caps
 * the login list at 5 rows and addSreachRecord caps search history at 10, each by dropping the
 * oldest row. addUser keeps a single current-user row, registers a push alias and mirrors the user
 * into the saved-user table.
 */
package com.bradenix.h5shouyougame.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.bradenix.h5shouyougame.tools.MCLog;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite 数据库操作类
 */
public class SQLiteDbHelper extends SQLiteOpenHelper {
    private static final String TAG = "数据库Helper";
    /**
     * Set once by initDatabase and stays null until then, so any static method that dereferences
     * it before initialisation throws NullPointerException.
     */
    public static SQLiteDbHelper sqLiteOpenHelper;

    private static final String DB_NAME = "MCdatabase.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored old version on the next
     * open; onUpgrade only handles an old version of 1.
     */
    private static final int DB_VERSION = 2; //数据库的版本号
    private static String TABLE_USERINFO = "userinfo";
    private static String TABLE_GAME = "game";
    private static String TABLE_LOGIN = "login";
    private static String TABLE_SREACH = "sreach";

    private static String TABLE_USER = "user";
    private static String TABLE_YKUSER = "ykuser";

    //下列是SQLiteDatadbHelper的几个常用字段，具体根据数据库依自己情况而定
    private static String[] GameValue = new String[]{"id,name,icon,url,packageName,status"};
    /**
     * Each array holds one comma-joined string, and query inserts it verbatim into the SELECT
     * list, so it acts as several columns.
     */
    private static String[] LoginAccountValue = new String[]{"account,loginTime"};
    private static String[] SreachRecordValue = new String[]{"name,sreachTime"};
    private static String[] UserValue = new String[]{"id,account,token"};
    //构造函数 (Context context) 参数用于创建数据库
    private SQLiteDbHelper(Context context) {
        // A null cursor factory makes queries return the default cursor type.
        super(context, DB_NAME, null, DB_VERSION);
    }

    //用于创建SQLiteDbHelper实例
    public static void initDatabase(Context context) {
        // Only the first call builds the helper; a later call, even with another Context, keeps
        // the existing instance.
        if (sqLiteOpenHelper == null) {
            MCLog.e(TAG,"初始化数据库");
            sqLiteOpenHelper = new SQLiteDbHelper(context);
        }

    }




    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建数据库表
        CreateGameTable(db);
        // onCreate only runs when the database file does not exist yet, so a fresh install gets
        // every table, userinfo included, without going through onUpgrade.
        CreateLoginAccountTable(db);
        CreateSreachRecordTable(db);
        CreateUserTable(db);
        CreateYKUserTable(db);
        CreateUserInfo(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // A database created at version 1 lacks userinfo, so it is created here; IF NOT EXISTS
        // makes the statement do nothing if the table is already there.
        switch (oldVersion){
            case 1:
                CreateUserInfo(sqLiteDatabase);
                break;
        }
    }
    //保存用户信息的表
    private void CreateUserInfo(SQLiteDatabase db) {
        // SQLite gives the unknown type VERCHAR TEXT affinity because it contains CHAR; name is
        // UNIQUE, so a replace with an existing name removes that older row first.
        String create_table = "CREATE TABLE IF NOT EXISTS " + TABLE_USERINFO + " ( id VERCHAR PRIMARY KEY," +
                "name varchar unique," +
                "icon varchar," +
                "password varchar," +
                "token varchar" +
                ") ";
        db.execSQL(create_table);
    }
    //创建游戏的表
    private void CreateGameTable(SQLiteDatabase db) {
        String create_table = "CREATE TABLE IF NOT EXISTS " + TABLE_GAME + " ( id VERCHAR PRIMARY KEY," +
                "name varchar," +
                "icon varchar," +
                "url varchar," +
                "packageName varchar," +
                "status integer" +
                ") ";
        db.execSQL(create_table);
    }

    //创建登录账号的表
    private void CreateLoginAccountTable(SQLiteDatabase db) {
        // AUTOINCREMENT gives every new row a fresh id when the inserted id is null.
        String create_table = "CREATE TABLE IF NOT EXISTS " + TABLE_LOGIN + " ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "account varchar," +
                "loginTime long" +
                ") ";
        db.execSQL(create_table);
    }

    //创建搜索记录的表
    private void CreateSreachRecordTable(SQLiteDatabase db) {
        String create_table = "CREATE TABLE IF NOT EXISTS " + TABLE_SREACH + " ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name varchar," +
                "sreachTime long" +
                ") ";
        db.execSQL(create_table);
    }

    //创建用户的表,只保存最后登录那个
    private void CreateUserTable(SQLiteDatabase db) {
        // The table can hold several rows, but addUser clears it before each write so it normally
        // holds only the last logged-in user.
        String create_table = "CREATE TABLE IF NOT EXISTS " + TABLE_USER + " ( id VERCHAR PRIMARY KEY," +
                "account varchar," +
                "token varchar" +
                ") ";

        db.execSQL(create_table);
    }

    /**
     * insert, not replace, is used here, so a duplicate id or name is rejected and the existing
     * row is left unchanged.
     */
    public static void insertUserSave(DBUserSave save) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        ContentValues contentValues = userSaveContentValues(save);
        db.insert(TABLE_USERINFO,null,contentValues);
        db.close();
    }

    /**
     * The counter counts names passed in, not rows removed; for ["a","missing"] the toast shows 2
     * even if only "a" matched.
     */
    public static void deleteUserSave(String[] names) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        int i = 0;
        for (String id : names) {
            db.delete(TABLE_USERINFO, "name = ?", new String[]{id});
            i++;
        }
        ToastUtils.showShort("删除数量："+i);
        db.close();
    }

    /**
     * Returns every userinfo row in storage order; only id, name and token are read into each
     * object.
     */
    public static List<DBUserSave> queryUserSave() {
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_USERINFO,null,null,null,null,null,null);
        List<DBUserSave> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            DBUserSave save = new DBUserSave();
            save.id = cursor.getString(cursor.getColumnIndex("id"));
            save.name = cursor.getString(cursor.getColumnIndex("name"));
            save.token = cursor.getString(cursor.getColumnIndex("token"));
            list.add(save);
        }
        cursor.close();
        return list;
    }



    //创建YK用户的表
    private void CreateYKUserTable(SQLiteDatabase db) {
        String create_table = "CREATE TABLE IF NOT EXISTS " + TABLE_YKUSER + " ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "account varchar," +
                "pass varchar" +
                ") ";

        db.execSQL(create_table);
    }

    //添加YK账号
    public static void addYKUser(DBYkUser user) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        ContentValues contentValues = ykuserToContentValues(user);
        // replace overwrites the row whose id matches ykUser.id; a null id gets a new
        // AUTOINCREMENT id and adds a row instead.
        db.replace(TABLE_YKUSER, null, contentValues);
        db.close();
    }

    //得到登录的 YK 用户 因空时异常
    public static DBYkUser getYKUser() {
        // Any exception, such as a missing helper or table, is printed and turns into a null
        // result.
        try {
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();

            Cursor cursor = db.query(TABLE_YKUSER, null, null, null, null, null, null);
            // Only the first row is returned, and both cursor and database are closed before that
            // early return.
            while (cursor.moveToNext()) {
                DBYkUser user = new DBYkUser();
                user.id = cursor.getString(cursor.getColumnIndex("id"));
                user.account = cursor.getString(cursor.getColumnIndex("account"));
                user.pass = cursor.getString(cursor.getColumnIndex("pass"));
                cursor.close();
                db.close();
                return user;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //删除YKUser账号
    public static void deleteYKLoginUser() {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        // Null where-arguments delete every YK row.
        db.delete(TABLE_YKUSER, null, null);

        db.close();
    }

    /**
     * 添加用户,因为是APP登录个数只有一个用户
     * 添加时要先删除原先的记录
     */
    public static void addUser(Context context, final DBUser user) {
        // Clears the user table first so the replace below leaves exactly one current-user row; it
        // opens and closes its own handle.
        deleteLoginUser();
        // The user id is passed as both alias and alias type; the callback runs later and only
        // stores isAddAlias=true in the appStart preferences when the push service reports
        // success.
        PushAgent.getInstance(context).setAlias(user.id, user.id, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                if (b) {
                    SharedPreferences appStart = context.getSharedPreferences("appStart", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = appStart.edit();
                    edit.putBoolean("isAddAlias",true);
                    edit.commit();
                }
            }
        });
        //保存用户
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        // This handle is opened after deleteLoginUser has closed its own, and the writes go
        // through it.
        ContentValues contentValues = userToContentValues(user);
        // replace keyed on the id primary key writes the current user's id, account and token.
        db.replace(TABLE_USER, null, contentValues);
        //同时添加保存的用户
        DBUserSave save = new DBUserSave();
        save.id = user.id;
        save.token = user.token;
        save.name = user.account;
        ContentValues contentValues1 = userSaveContentValues(save);
        // replace here, unlike insertUserSave, removes any row that conflicts on id or on the
        // unique name; logging in again with the same account therefore refreshes the token, and
        // that row's icon and password become null because they are not in the values.
        db.replace(TABLE_USERINFO, null, contentValues1);

        db.close();
    }

    //得到登录的用户 因空时异常
    public static DBUser getUser() {
        // Same pattern as getYKUser: the first row or null, with exceptions swallowed.
        try {
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();

            Cursor cursor = db.query(TABLE_USER, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                DBUser user = new DBUser();
                user.id = cursor.getString(cursor.getColumnIndex("id"));
                user.account = cursor.getString(cursor.getColumnIndex("account"));
                user.token = cursor.getString(cursor.getColumnIndex("token"));
                cursor.close();
                db.close();
                return user;
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //删除登录用户
    public static void deleteLoginUser() {
        // Returns without doing anything when initDatabase has not run, which also covers its call
        // from addUser.
        if (sqLiteOpenHelper == null) {
            return;
        }
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        db.delete(TABLE_USER, null, null);

        db.close();
    }

    //添加游戏
    public static void addGame(DBGame game) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        ContentValues contentValues = gameToContentValues(game);
        // replace keyed on id: adding a game whose id already exists overwrites the whole stored
        // row.
        db.replace(TABLE_GAME, null, contentValues);
        db.close();
    }

    //为空时出错
    public static DBGame getGame(String web_id) {
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        if (db == null) {
            return null;
        }
        // Only the columns in GameValue are selected, filtered by id.
        Cursor cursor = db.query(TABLE_GAME, GameValue, "id = ?", new String[]{web_id}, null, null, null);
        // id is the primary key, so at most one row matches and the loop returns on its first
        // pass.
        while (cursor.moveToNext()) {
            DBGame game = new DBGame();
            game.id = cursor.getString(cursor.getColumnIndex("id"));
            game.name = cursor.getString(cursor.getColumnIndex("name"));
            game.icon = cursor.getString(cursor.getColumnIndex("icon"));
            game.url = cursor.getString(cursor.getColumnIndex("url"));
            game.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
            game.status = cursor.getInt(cursor.getColumnIndex("status"));
            cursor.close();
            db.close();
            return game;
        }
        cursor.close();

        db.close();


        return null;
    }

    //得到全部游戏
    public static ArrayList<DBGame> getAllGame() {
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(TABLE_GAME, null, null, null, null, null, null);
        ArrayList<DBGame> listGame = new ArrayList<>();
        while (cursor.moveToNext()) {
            DBGame game = new DBGame();
            game.id = cursor.getString(cursor.getColumnIndex("id"));
            game.name = cursor.getString(cursor.getColumnIndex("name"));
            game.icon = cursor.getString(cursor.getColumnIndex("icon"));
            game.url = cursor.getString(cursor.getColumnIndex("url"));
            game.packageName = cursor.getString(cursor.getColumnIndex("packageName"));
            game.status = cursor.getInt(cursor.getColumnIndex("status"));
            listGame.add(game);
        }
        cursor.close();
        db.close();


        return listGame;
    }

    //删除游戏
    public static void deleteGame(String gameId) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        // A gameId with no matching row deletes nothing and raises no error.
        db.delete(TABLE_GAME, "id = ?", new String[]{gameId});

        db.close();

    }

    //删除游戏
    public static void deleteGames(ArrayList<DBGame> games) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        // One delete statement per game, each committed on its own rather than in a single
        // transaction.
        for (int j = 0; j < games.size(); j++) {
            db.delete(TABLE_GAME, "id = ?", new String[]{games.get(j).id});
        }
        db.close();

    }

    //删除所有游戏
    public static void deleteAllGames() {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        db.delete(TABLE_GAME, null, null);

        db.close();
    }

    //添加登录账号
    public static void addLoginAccount(DBLoginAccount loginAccount) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        SQLiteDatabase db_read = sqLiteOpenHelper.getReadableDatabase();
        //如果记录已经存在则现修改登录时间
        Cursor cursor = db_read.query(TABLE_LOGIN, LoginAccountValue, "account = ?", new String[]{loginAccount.account}, null, null, null);
        // The loop only checks whether any row exists for this account; the column values are not
        // read.
        boolean haveData = false;
        while (cursor.moveToNext()) {
            haveData = true;
        }
        cursor.close();
        if (haveData) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("loginTime", System.currentTimeMillis());
            // Refreshing loginTime to now moves this account to the top of getAllLoginAccount's
            // newest-first order.
            db.update(TABLE_LOGIN, contentValues, "account = ?", new String[]{loginAccount.account});
        } else {
            //如果不存在
            //如果超过最大限制则删除最早登录的记录
            Cursor cursor1 = db_read.query(TABLE_LOGIN, null, null, null, null, null, null);
            // The oldest row is dropped only when the count is exactly 5, so with 5 stored
            // accounts a sixth new one replaces the oldest and the table stays at 5.
            if (cursor1.getCount() == 5) {

                // The limit clause is appended to the order-by text, so this fetches the single
                // row with the smallest loginTime.
                Cursor cursor2 = db_read.query(TABLE_LOGIN, null, null, null, null, null, "loginTime asc limit 0,1");
                cursor2.moveToNext();
                // Deletes by account, so every row carrying that account name goes.
                db.delete(TABLE_LOGIN, "account = ?", new String[]{cursor2.getString(cursor2.getColumnIndex("account"))});
                cursor2.close();
            }
            cursor1.close();
            //添加到列表中
            ContentValues contentValues = LoginAccountToContentValues(loginAccount);
            db.replace(TABLE_LOGIN, null, contentValues);
        }
        db_read.close();
        db.close();
    }

    //删除登录账号
    public static void deleteLoginAccount(DBLoginAccount loginAccount) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        db.delete(TABLE_LOGIN, "account = ?", new String[]{loginAccount.account});
        db.close();
    }

    //得到登录账号
    public static ArrayList<DBLoginAccount> getAllLoginAccount() {
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        // Newest login first; only id and account are copied into each result, not loginTime.
        Cursor cursor = db.query(TABLE_LOGIN, null, null, null, null, null, "loginTime desc");
        ArrayList<DBLoginAccount> listAccounts = new ArrayList<>();
        while (cursor.moveToNext()) {
            DBLoginAccount loginAccount = new DBLoginAccount();
            loginAccount.id = cursor.getInt(cursor.getColumnIndex("id"));
            loginAccount.account = cursor.getString(cursor.getColumnIndex("account"));
            listAccounts.add(loginAccount);
        }
        cursor.close();
        db.close();
        return listAccounts;
    }

    //添加搜索记录
    public static void addSreachRecord(DBSreachRecord loginAccount) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        SQLiteDatabase db_read = sqLiteOpenHelper.getReadableDatabase();
        //如果记录已经存在则现修改搜索时间
        Cursor cursor = db_read.query(TABLE_SREACH, SreachRecordValue, "name = ?", new String[]{loginAccount.name}, null, null, null);
        boolean haveData = false;
        while (cursor.moveToNext()) {
            haveData = true;
            // Logged for each matching row found.
            MCLog.e(TAG,"记录已经存在");
        }
        cursor.close();
        if (haveData) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("sreachTime", System.currentTimeMillis());
            db.update(TABLE_SREACH, contentValues, "name = ?", new String[]{loginAccount.name});
        } else {
            //如果不存在
            Cursor cursor_sreach = db_read.query(TABLE_SREACH, null, null, null, null, null, "sreachTime desc");
            //如果超过最大限制则删除最早搜索的记录
            ArrayList<DBSreachRecord> list = new ArrayList<>();
            // Rows arrive newest first, so the last list element is the oldest search.
            while (cursor_sreach.moveToNext()) {
                DBSreachRecord record = new DBSreachRecord();
                record.name = cursor_sreach.getString(cursor_sreach.getColumnIndex("name"));
                list.add(record);

            }
            cursor_sreach.close();
            // With exactly 10 stored records, index 9 is the oldest; e.g. ten entries plus a new
            // search "x" removes the tenth, then adds "x", leaving 10.
            if (list.size() == 10) {
                db.delete(TABLE_SREACH, "name = ?", new String[]{list.get(9).name});
            }

            //添加到列表中
            ContentValues contentValues = SreachRecordToContentValues(loginAccount);
            // SreachRecordToContentValues includes no id, so this replace always adds a row with a
            // new AUTOINCREMENT id and the caller's sreachTime.
            db.replace(TABLE_SREACH, null, contentValues);
        }
        db_read.close();
        db.close();
    }

    //删除搜索记录
    public static void deleteSreachRecord(DBSreachRecord loginAccount) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        // Deletes every record with this name.
        db.delete(TABLE_SREACH, "name = ?", new String[]{loginAccount.name});
        db.close();
    }

    //清空搜索记录
    public static void deleteAllSreachRecord() {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        db.delete(TABLE_SREACH, null, null);
        db.close();

    }

    //得到全部搜索记录
    public static ArrayList<DBSreachRecord> getSreachRecords() {
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        ArrayList<DBSreachRecord> listAccounts = new ArrayList<>();
        // Sorted newest first by sreachTime, the same order addSreachRecord uses to find the
        // oldest.
        Cursor cursor = db.query(TABLE_SREACH, null, null, null, null, null, "sreachTime desc");
        while (cursor.moveToNext()) {
            DBSreachRecord loginAccount = new DBSreachRecord();
            loginAccount.id = cursor.getInt(cursor.getColumnIndex("id"));
            loginAccount.name = cursor.getString(cursor.getColumnIndex("name"));
            loginAccount.sreachTime = cursor.getLong(cursor.getColumnIndex("sreachTime"));
            listAccounts.add(loginAccount);
        }
        cursor.close();
        db.close();

        return listAccounts;
    }

    /**
     * ykUser设置数据库中的值
     */
    private static ContentValues ykuserToContentValues(DBYkUser ykUser) {
        // The id is included, so replace in addYKUser can target an existing row.
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", ykUser.id);
        contentValues.put("account", ykUser.account);
        contentValues.put("pass", ykUser.pass);
        return contentValues;
    }

    /**
     * user设置数据库中的值
     */
    private static ContentValues userToContentValues(DBUser dbUser) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", dbUser.id);
        contentValues.put("account", dbUser.account);
        contentValues.put("token", dbUser.token);
        return contentValues;
    }

    /**
     * Only id, name and token are written, so a replace through these values leaves icon and
     * password null.
     */
    private static ContentValues userSaveContentValues(DBUserSave save) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", save.id);
        contentValues.put("name", save.name);
        contentValues.put("token", save.token);
        return contentValues;
    }

    /**
     * game设置数据库中的值
     */
    private static ContentValues gameToContentValues(DBGame game) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", game.id);
        contentValues.put("name", game.name);
        contentValues.put("icon", game.icon);
        contentValues.put("url", game.url);
        contentValues.put("packageName", game.packageName);
        contentValues.put("status", game.status);
        return contentValues;
    }

    /**
     * loginAccount设置数据库中的值
     */
    private static ContentValues LoginAccountToContentValues(DBLoginAccount loginAccount) {
        ContentValues contentValues = new ContentValues();
        // The id goes in too, so a replace with an id already in the table overwrites that row.
        contentValues.put("id", loginAccount.id);
        contentValues.put("account", loginAccount.account);
        contentValues.put("loginTime", loginAccount.loginTime);
        return contentValues;
    }

    /**
     * SreachRecord设置数据库中的值
     */
    private static ContentValues SreachRecordToContentValues(DBSreachRecord sreachRecord) {
        // No id is put, so each stored search record gets its id from AUTOINCREMENT.
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", sreachRecord.name);
        contentValues.put("sreachTime", sreachRecord.sreachTime);
        return contentValues;
    }
}
