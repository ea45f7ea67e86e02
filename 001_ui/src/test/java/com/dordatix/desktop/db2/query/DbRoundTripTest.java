/*
 * Round-trips rows through the annotation-driven database layer. It builds RT_ITEM from
 * T__RtItem's annotations, writes two Items with insert, update and save, then reads them back
 * with DbList and counts their SYNC_LOG rows. It also checks that queries matching nothing give
 * default values, and that calling createTable a second time does not throw.
 */
package com.dordatix.desktop.db2.query;

import com.dordatix.desktop.db2.conn.Kanexon;
import com.dordatix.desktop.db2.schema.Column;
import com.dordatix.desktop.db2.schema.DataType;
import com.dordatix.desktop.db2.schema.DbTables;
import com.dordatix.desktop.db2.schema.Fields;
import com.dordatix.desktop.db2.schema.Identity;
import com.dordatix.desktop.db2.schema.Index;
import com.dordatix.desktop.db2.schema.Table;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

public class DbRoundTripTest {

    @Table(tableName = "RT_ITEM")
    public interface T__RtItem {

        @DataType(type = "BIGINT PRIMARY KEY")
        String ID = "ID";
        @Index
        @DataType(type = " VARCHAR(40) DEFAULT 'X' ")
        String NAME = "NAME";
        @DataType(type = "DOUBLE DEFAULT 0")
        String PRICE = "PRICE";
        @DataType(type = "INTEGER")
        String QNTY = "QNTY";
    }

    @Table(tableName = "RT_ITEM")
    public static class Item implements T__RtItem {

        @Identity
        @Fields(column = "ID")
        private long id;
        /**
         * The no-match check at the end expects this starting "" back.
         */
        @Fields(column = "NAME")
        private String name = "";
        @Fields(column = "PRICE")
        private double price;
        @Fields(column = "QNTY")
        private int qnty;

        @Column(name = "ID")
        public void setId(long id) {
            this.id = id;
        }

        @Column(name = "NAME")
        public void setName(String name) {
            this.name = name;
        }

        @Column(name = "PRICE")
        public void setPrice(double price) {
            this.price = price;
        }

        @Column(name = "QNTY")
        public void setQnty(int qnty) {
            this.qnty = qnty;
        }
    }

    @Test
    public void roundTrip() {
        // Appends the current time to the database directory before any table is made, so each run
        // starts in a new directory rather than one holding earlier rows.
        System.setProperty(Kanexon.DB_DIR, System.getProperty(Kanexon.DB_DIR) + "/" + System.currentTimeMillis());
        DbTables tables = new DbTables();
        tables.createTable(T__RtItem.class);
        tables.createTable(T__RtItem.class);
        tables.CreateTable("SYNC_LOG", "CREATE TABLE SYNC_LOG (ID BIGINT PRIMARY KEY, GEN_ID BIGINT, TABLE_NAME VARCHAR(100))");

        Item a = new Item();
        // The ORDER BY ID read later relies on a's id sorting before b's, which comes from the
        // same source.
        a.id = AutoIncrement.get().getId();
        a.name = "PEN";
        a.price = 10.5;
        assertEquals(1, new DbUpdater().insert(a));
        a.price = 12;
        assertEquals(1, new DbUpdater().update(a));
        Item b = new Item();
        b.id = AutoIncrement.get().getId();
        b.qnty = 2;
        // Each save is expected to touch one row; the later count of two items shows that the
        // second save changed b's row instead of adding one.
        assertEquals(1, new DbUpdater().save(b));
        b.qnty = 5;
        assertEquals(1, new DbUpdater().save(b));

        DbList<Item> list = new DbList<>(Item.class);
        list.setQuery("SELECT * FROM RT_ITEM ORDER BY ID");
        ArrayList<Item> items = list.getAll();
        assertEquals(2, items.size());
        assertEquals("PEN", items.get(0).name);
        assertEquals(12, items.get(0).price);
        assertEquals(5, items.get(1).qnty);
        // Expects exactly two SYNC_LOG rows whose GEN_ID is a's id after its insert and update.
        assertEquals(2, new DbLoader().setQuery("SELECT COUNT(*) FROM SYNC_LOG WHERE GEN_ID = ?").bindParam(a.id).getCount());

        // No row has ID -1; get is expected to return an Item with its starting values rather than
        // null.
        Item none = new DbModel<>(Item.class).setQuery("SELECT * FROM RT_ITEM WHERE ID = ?").bindParam(-1L).get();
        assertEquals(0, none.id);
        assertEquals("", none.name);
        // SQL SUM over no rows is NULL; getSum is expected to read it as 0.0.
        assertEquals(0.0, new DbLoader().setQuery("SELECT SUM(PRICE) FROM RT_ITEM WHERE ID = ?").bindParam(1, -1L).getSum());
    }
}
