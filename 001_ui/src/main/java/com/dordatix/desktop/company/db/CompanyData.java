package com.dordatix.desktop.company.db;

import com.dordatix.desktop.company.model.Company;
import com.dordatix.desktop.db2.conn.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

/**
 * Reads and writes the company row of APP_COMPANY. The program keeps one company; with no row yet
 * (or no table) getCompany gives a Company with empty values.
 */
public class CompanyData {

    private static final String SELECT = "SELECT ID, COMPANY_NAME, ADDRESS, STATE, GSTN, CURRENT_FYEAR "
            + " FROM APP_COMPANY FETCH FIRST 1 ROWS ONLY";

    private static final String INSERT = "INSERT INTO APP_COMPANY (COMPANY_NAME, ADDRESS, STATE, GSTN, CURRENT_FYEAR, ID) "
            + " VALUES (?, ?, ?, ?, ?, ?)";

    private static final String UPDATE = "UPDATE APP_COMPANY SET COMPANY_NAME = ?, ADDRESS = ?, STATE = ?, GSTN = ?, "
            + " CURRENT_FYEAR = ? WHERE ID = ?";

    public static Company getCompany() {
        Company company = new Company();
        try (Connection conn = new Kanexon().db();
                PreparedStatement ps = conn.prepareStatement(SELECT);
                ResultSet rs = ps.executeQuery()) {
            // No row leaves every value "", which callers read as no company yet.
            if (rs.next()) {
                company.setId(rs.getString("ID"));
                company.setCompanyName(rs.getString("COMPANY_NAME"));
                company.setAddress(rs.getString("ADDRESS"));
                company.setState(rs.getString("STATE"));
                company.setGstn(rs.getString("GSTN"));
                company.setCurrentFyear(rs.getString("CURRENT_FYEAR"));
            }
        } catch (SQLException ex) {
            // Only logged, so a missing table looks the same as an empty one.
            System.out.println("Error: CompanyData::getCompany() " + ex);
        }
        return company;
    }

    /**
     * Updates the row with the company's id, or inserts a new row under a new id when the company
     * has none yet. Returns the number of rows written, 0 on failure.
     */
    public static int save(Company company) {
        // Never null, since Company setters turn null into "".
        boolean isNew = company.getId().isEmpty();
        String id = isNew ? UUID.randomUUID().toString() : company.getId();
        try (Connection conn = new Kanexon().db();
                PreparedStatement ps = conn.prepareStatement(isNew ? INSERT : UPDATE)) {
            ps.setString(1, company.getCompanyName());
            ps.setString(2, company.getAddress());
            ps.setString(3, company.getState());
            ps.setString(4, company.getGstn());
            ps.setString(5, company.getCurrentFyear());
            ps.setString(6, id);
            int rows = ps.executeUpdate();
            // Set only after a successful write, so a failed first save keeps the id "" and the
            // next save inserts again.
            company.setId(id);
            return rows;
        } catch (SQLException ex) {
            System.out.println("Error: CompanyData::save() " + ex);
            return 0;
        }
    }
}
