// Stand-in for the LiteOrm library over SQLite, written for this app: only the members it calls.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A class maps to the table named after its simple name, with one column per non-static,
 * non-transient field (int, long, float, double, boolean, String); the first declared field is the
 * PRIMARY KEY. Tables are created on first use; rows are made with the no-arg constructor.
 */
public class LiteOrm {
    private static LiteOrm instance;
    private final Context app;
    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();

    private LiteOrm(Context app, SQLiteDatabase db) {
        this.app = app;
        this.db = db;
    }

    public static synchronized LiteOrm newSingleInstance(Context context, String dbName) {
        Context app = context.getApplicationContext();
        // one instance per application
        if (instance == null || instance.app != app) instance = new LiteOrm(app, app.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
        return instance;
    }

    private static List<Field> fields(Class<?> c) {
        List<Field> list = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
            f.setAccessible(true);
            list.add(f);
        }
        return list;
    }

    private synchronized String table(Class<?> c) {
        String name = c.getSimpleName();
        if (tables.add(c)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            List<Field> fields = fields(c);
            for (int i = 0; i < fields.size(); i++) {
                Class<?> t = fields.get(i).getType();
                sql.append(i > 0 ? ", " : "").append(fields.get(i).getName())
                        .append(t == String.class ? " TEXT" : t == float.class || t == double.class ? " REAL" : " INTEGER")
                        .append(i == 0 ? " PRIMARY KEY" : "");
            }
            db.execSQL(sql.append(")").toString());
        }
        return name;
    }

    /** All rows of the class's table. */
    public <T> ArrayList<T> query(Class<T> c) {
        ArrayList<T> result = new ArrayList<>();
        List<Field> fields = fields(c);
        try (Cursor cur = db.query(table(c), null, null, null, null, null, null)) {
            while (cur.moveToNext()) {
                T o = c.getDeclaredConstructor().newInstance();
                for (Field f : fields) {
                    int i = cur.getColumnIndex(f.getName());
                    if (i < 0 || cur.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == int.class) f.setInt(o, cur.getInt(i));
                    else if (t == long.class) f.setLong(o, cur.getLong(i));
                    else if (t == float.class) f.setFloat(o, cur.getFloat(i));
                    else if (t == double.class) f.setDouble(o, cur.getDouble(i));
                    else if (t == boolean.class) f.setBoolean(o, cur.getInt(i) != 0);
                    else f.set(o, cur.getString(i));
                }
                result.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /** Deletes the row with the object's primary key; returns how many rows went. */
    public int delete(Object o) {
        Field key = fields(o.getClass()).get(0);
        try {
            return db.delete(table(o.getClass()), key.getName() + " = ?", new String[]{String.valueOf(key.get(o))});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Inserts the row, or replaces the one with the same primary key; returns the row id. */
    public long save(Object o) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(o.getClass())) {
                Object v = f.get(o);
                String n = f.getName();
                if (v instanceof Float || v instanceof Double) cv.put(n, ((Number) v).doubleValue());
                else if (v instanceof Number) cv.put(n, ((Number) v).longValue());
                else if (v instanceof Boolean) cv.put(n, (Boolean) v ? 1 : 0);
                else cv.put(n, (String) v);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return db.insertWithOnConflict(table(o.getClass()), null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
