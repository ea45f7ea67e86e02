-- Preferences read by Preference.getValue(id) and written by SavePrefs (UPDATE only).
-- Loaded last: DordaTixData seeds the database only while this table is empty.
-- default supply type
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1001, 'GOODS');
-- maintain stock
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1002, 'YES');
-- maintain batch and expiry
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1003, 'NO');
-- multiple location/godown
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1004, 'NO');
-- item has price
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1005, 'YES');
-- different sale/purchase price
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1006, 'YES');
-- enable item tax
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1007, 'YES');
-- default tax in inventory
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1008, 'GST');
-- use secondary unit of measure
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1009, 'NO');
-- inventory prices are inclusive of tax
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1010, 'YES');
-- enable packaging in items
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1011, 'NO');
-- maintain brand of items
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1012, 'NO');
-- enable rack / in-house location
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1013, 'NO');
-- enable serial number tracking
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1014, 'NO');
-- enable item grouping
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1015, 'YES');
-- expiry days
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1019, '30');
-- allow duplicate item name
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1021, 'NO');
-- allow duplicate item code
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1022, 'NO');
-- users other than admin may delete items
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (1203, 'NO');
-- item search by code only (counter sale)
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (2014, 'NO');
-- auto add picked item to counter
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (2015, 'NO');
-- enable sales person
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (2038, 'NO');
-- calculate incentive on items
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (2039, 'NO');
-- calculate incentive on item total
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (2040, 'YES');
-- calculate incentive during sales entry
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (2041, 'NO');
-- user can set incentive percentage
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (2042, 'NO');
-- user can modify incentive
INSERT INTO APP_PREFERENCE (ID, CONFIG_VALUE) VALUES (2043, 'NO');
