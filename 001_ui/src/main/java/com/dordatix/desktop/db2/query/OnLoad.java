package com.dordatix.desktop.db2.query;

import java.sql.ResultSet;

/**
 * Receives the fresh ResultSet of a DbLoader query; it is closed once result returns.
 */
@FunctionalInterface
public interface OnLoad {

    /**
     * Read all needed rows here; rs cannot be used after this returns.
     */
    void result(ResultSet rs);
}
