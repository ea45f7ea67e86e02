package com.dordatix.desktop.conf;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.company.model.Company;

import java.awt.Color;
import java.util.Calendar;

/**
 * Application-wide session values. The program has no login window, so the single user is the
 * administrator; the company values come from the APP_COMPANY row through init().
 */
public class Application {

    public static String APP_NAME = "PX Desktop";

    public static long DORDATIX_USER_ID = 1;
    public static String USERNAME = "ADMIN";
    /** "ADMIN" allows deletes and preference editing (see UserAccess). */
    public static String ACCESS = "ADMIN";
    public static long DEVICE_ID = 1;

    public static String COMPANY_ID = "";
    /** The company's key on the sync service; the same as COMPANY_ID. */
    public static String FS_COMPANY_ID = "";
    public static String COMPANY_NAME = "";

    /** Financial year (April to March) as "2026-27"; the one of today until init() reads the company's. */
    public static String FISCAL_YEAR = fiscalYearOf(System.currentTimeMillis());

    public static String DATE_FORMAT = "dd-MM-yyyy";

    public static Color FRAME_TRANSPARENT = new Color(255, 255, 255, 0);

    /**
     * Reads the company row into COMPANY_ID, FS_COMPANY_ID, COMPANY_NAME and, when the row has
     * one, FISCAL_YEAR. Call once the tables exist, and again after the company is saved.
     */
    public static void init() {
        Company company = CompanyData.getCompany();
        COMPANY_ID = company.getId();
        // The two always hold the same value.
        FS_COMPANY_ID = company.getId();
        COMPANY_NAME = company.getCompanyName();
        // An empty stored year keeps the value already in FISCAL_YEAR.
        if (!company.getCurrentFyear().isEmpty()) {
            FISCAL_YEAR = company.getCurrentFyear();
        }
    }

    public static Company getCompany() {
        return CompanyData.getCompany();
    }

    /**
     * The financial year that holds the given moment, e.g. 15 May 2026 and 10 Feb 2027 both give
     * "2026-27".
     */
    public static String fiscalYearOf(long millis) {
        // Uses the default time zone, so a moment near midnight on 1 April depends on it.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0 (APRIL is 3): 10 Feb 2027 gives month 1, so the year starts
        // in 2026.
        int start = cal.get(Calendar.MONTH) >= Calendar.APRIL ? year : year - 1;
        // Two-digit end year: 2026 gives "2026-27", and 2099 gives "2099-00".
        return start + "-" + String.format("%02d", (start + 1) % 100);
    }
}
