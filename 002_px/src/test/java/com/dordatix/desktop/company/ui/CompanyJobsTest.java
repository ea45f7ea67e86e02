package com.dordatix.desktop.company.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static px.dordatix.ui.ShopUi.button;
import static px.dordatix.ui.ShopUi.edt;

import com.dordatix.desktop.company.db.CompanyData;
import com.dordatix.desktop.company.model.Company;
import com.dordatix.desktop.conf.Application;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import px.accounts.AcUi;
import px.dordatix.ui.ShopUi;

/**
 * The company as the start asks for it: App_Setup saves it, and the program reads it back through
 * Application and CompanyData; setup again edits the same company.
 */
class CompanyJobsTest {

    /**
     * Taken when JUnit creates the instance for each test, so restore() puts back the year that
     * was in force before this test ran.
     */
    final String fiscalYear = Application.FISCAL_YEAR;

    @AfterEach
    void restore() throws Exception {
        // the financial year is program-wide; the tests after this one keep theirs
        Application.FISCAL_YEAR = fiscalYear;
        // Runs after the year is put back, so windows closed here are closed under the year the
        // other tests expect.
        ShopUi.closeAll();
    }

    @Test
    void theCompanySavedAtTheFirstStartIsReadBackAndEditedInPlace() throws Exception {
        ShopUi.start();
        // on an empty database the start opens the setup first
        App_Setup setup = ShopUi.frame(App_Setup.class);
        fill(setup, "T3 TRADERS", "1 MARKET ROAD", "KERALA", "2031-32");

        assertEquals("T3 TRADERS", Application.COMPANY_NAME);
        assertEquals("2031-32", Application.FISCAL_YEAR);
        assertEquals("KERALA", Application.getCompany().getState());
        assertEquals("1 MARKET ROAD", CompanyData.getCompany().getAddress());
        assertFalse(Application.FS_COMPANY_ID.isEmpty());
        assertEquals(CompanyData.getCompany().getId(), Application.COMPANY_ID);
        // the next start reads the same
        Application.FISCAL_YEAR = "";
        Application.init();
        assertEquals("2031-32", Application.FISCAL_YEAR);

        // With everything closed, the App_Setup returned is the one this menu call opens.
        ShopUi.closeAll();
        App_Setup again = ShopUi.menu("Company", "Company Setup", App_Setup.class);
        assertEquals("T3 TRADERS", edt(() -> field(again, "COMPANY NAME").getText()));
        fill(again, "T3 STORES", "1 MARKET ROAD", "KERALA", "2032-33");
        // Still one row: a second save edits the same company rather than adding one.
        assertEquals(1, ShopUi.number("SELECT COUNT(*) FROM APP_COMPANY"));
        assertEquals("T3 STORES", CompanyData.getCompany().getCompanyName());
        assertEquals("2032-33", Application.FISCAL_YEAR);

        // a year not written as 2026-27 is refused and nothing changes
        fill(again, "T3 MART", "1 MARKET ROAD", "KERALA", "2033");
        // The refusal message is the last label in layout order.
        List<JLabel> labels = edt(() -> AcUi.all(again, JLabel.class));
        assertEquals("Financial year must look like 2026-27", labels.get(labels.size() - 1).getText());
        Company company = CompanyData.getCompany();
        assertEquals("T3 STORES", company.getCompanyName());
        assertEquals("2032-33", company.getCurrentFyear());
    }

    /**
     * All four fields are set before SAVE is clicked, in one event-thread task.
     */
    static void fill(App_Setup setup, String name, String address, String state, String fyear) throws Exception {
        edt(() -> {
            field(setup, "COMPANY NAME").setText(name);
            field(setup, "ADDRESS").setText(address);
            field(setup, "STATE").setText(state);
            field(setup, "FINANCIAL YEAR (e.g. 2026-27)").setText(fyear);
            button(setup, "SAVE").doClick();
        });
    }

    /**
     * Captions must match the label text exactly, including the year hint.
     */
    static JTextField field(App_Setup setup, String caption) {
        return AcUi.after(setup, caption, JTextField.class);
    }
}
