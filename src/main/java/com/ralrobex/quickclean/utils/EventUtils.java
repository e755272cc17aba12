/*
 * Wraps AppMetrica event reporting in one static method per event, so callers use a fixed method
 * instead of passing event names around. The ten methods that take a value go through report,
 * which wraps the value in a one-entry attribute map. All the others call the one-argument
 * YandexMetrica.reportEvent directly with a fixed name. The class holds no state and does no
 * checking, so every call sends exactly one event.
 */
package com.ralrobex.quickclean.utils;

import com.yandex.metrica.YandexMetrica;

import java.util.Collections;
import java.util.Map;

/**
 * Analytics: each method reports one AppMetrica event named after it. A method that takes a value
 * sends it with the event as the attribute "value".
 */
public class EventUtils {

    /**
     * The Object parameter boxes each caller's int or boolean to Integer or Boolean, so the
     * attribute map holds the typed value.
     */
    private static void report(String event, Object value) {
        // singletonMap builds an immutable map with the single key value. A null value would still
        // be kept as an entry, but no caller here can pass null, since the public parameters are
        // primitives.
        Map<String, Object> attributes = Collections.singletonMap("value", value);
        YandexMetrica.reportEvent(event, attributes);
    }

    /**
     * PrivacyPolicyInput(1) sends event PrivacyPolicyInput with attributes {value=1}; the int is
     * sent as given, with no range check here.
     */
    public static void PrivacyPolicyInput(int value) {
        report("PrivacyPolicyInput", value);
    }

    /**
     * chargenotswBtn(true) sends {value=true} and chargenotswBtn(false) sends {value=false} under
     * the same event name, so both states are counted together and told apart only by the
     * attribute.
     */
    public static void chargenotswBtn(boolean value) {
        report("chargenotswBtn", value);
    }

    public static void uinsnotswBtn(boolean value) {
        report("uinsnotswBtn", value);
    }

    public static void insnotswBtn(boolean value) {
        report("insnotswBtn", value);
    }

    public static void boostnotswBtn(boolean value) {
        report("boostnotswBtn", value);
    }

    public static void battertynotswBtn(boolean value) {
        report("battertynotswBtn", value);
    }

    public static void overheatnotswBtn(boolean value) {
        report("overheatnotswBtn", value);
    }

    public static void storagenotswBtn(boolean value) {
        report("storagenotswBtn", value);
    }

    public static void cachenotswBtn(boolean value) {
        report("cachenotswBtn", value);
    }

    /**
     * The last of the nine boolean methods; each follows the same pattern as chargenotswBtn,
     * differing only in its event name.
     */
    public static void avnotswBtn(boolean value) {
        report("avnotswBtn", value);
    }

    /**
     * From here on each method sends its event with no attributes, so only the fact that it was
     * called is reported.
     */
    public static void atboostnowBtn() {
        YandexMetrica.reportEvent("atboostnowBtn");
    }

    public static void atboostnowPage() {
        YandexMetrica.reportEvent("atboostnowPage");
    }

    public static void atboostnowSkipBtn() {
        YandexMetrica.reportEvent("atboostnowSkipBtn");
    }

    public static void atcleanupBtn() {
        YandexMetrica.reportEvent("atcleanupBtn");
    }

    public static void atcleanupPage() {
        YandexMetrica.reportEvent("atcleanupPage");
    }

    public static void atcleanupSkipBtn() {
        YandexMetrica.reportEvent("atcleanupSkipBtn");
    }

    /**
     * The string literal, not the method name, is what is sent, so renaming a method keeps the
     * reported event, while editing the literal starts a new event name.
     */
    public static void atstartBtn() {
        YandexMetrica.reportEvent("atstartBtn");
    }

    public static void autoscanPage() {
        YandexMetrica.reportEvent("autoscanPage");
    }

    public static void hantivirusBtn() {
        YandexMetrica.reportEvent("hantivirusBtn");
    }

    public static void havbackBtn() {
        YandexMetrica.reportEvent("havbackBtn");
    }

    public static void havbackDialog() {
        YandexMetrica.reportEvent("havbackDialog");
    }

    /**
     * Nothing here deduplicates: a method called twice, for example from two quick taps, reports
     * two events.
     */
    public static void havbackdialogcancelTbn() {
        YandexMetrica.reportEvent("havbackdialogcancelTbn");
    }

    public static void havbackdialogstopTbn() {
        YandexMetrica.reportEvent("havbackdialogstopTbn");
    }

    public static void havcleanPage() {
        YandexMetrica.reportEvent("havcleanPage");
    }

    public static void havcompletePage() {
        YandexMetrica.reportEvent("havcompletePage");
    }

    public static void havoptmizedPage() {
        YandexMetrica.reportEvent("havoptmizedPage");
    }

    public static void havoptmizePage() {
        YandexMetrica.reportEvent("havoptmizePage");
    }

    public static void havscanPage() {
        YandexMetrica.reportEvent("havscanPage");
    }

    public static void hbatteryBtn() {
        YandexMetrica.reportEvent("hbatteryBtn");
    }

    public static void hbbackBtn() {
        YandexMetrica.reportEvent("hbbackBtn");
    }

    public static void hbbackDialog() {
        YandexMetrica.reportEvent("hbbackDialog");
    }

    public static void hbbackdialogcanceltbn() {
        YandexMetrica.reportEvent("hbbackdialogcanceltbn");
    }

    public static void hbbackdialogstopTbn() {
        YandexMetrica.reportEvent("hbbackdialogstopTbn");
    }

    /**
     * reportEvent returns void, so the caller learns nothing about whether the event was
     * delivered.
     */
    public static void hbcleanPage() {
        YandexMetrica.reportEvent("hbcleanPage");
    }

    public static void hbcompletePage() {
        YandexMetrica.reportEvent("hbcompletePage");
    }

    public static void hboptmizedPage() {
        YandexMetrica.reportEvent("hboptmizedPage");
    }

    public static void hboptmizePage() {
        YandexMetrica.reportEvent("hboptmizePage");
    }

    public static void hbscanPage() {
        YandexMetrica.reportEvent("hbscanPage");
    }

    public static void hcbackBtn() {
        YandexMetrica.reportEvent("hcbackBtn");
    }

    public static void hcbackDialog() {
        YandexMetrica.reportEvent("hcbackDialog");
    }

    public static void hccbackdialogcancelTb() {
        YandexMetrica.reportEvent("hccbackdialogcancelTb");
    }

    public static void hccbackdialogstopBbn() {
        YandexMetrica.reportEvent("hccbackdialogstopBbn");
    }

    public static void hccleanPage() {
        YandexMetrica.reportEvent("hccleanPage");
    }

    public static void hccompletePage() {
        YandexMetrica.reportEvent("hccompletePage");
    }

    /**
     * No method here depends on another having been called first, so they can be called in any
     * order.
     */
    public static void hcleanClick() {
        YandexMetrica.reportEvent("hcleanClick");
    }

    public static void hcoptmizedPage() {
        YandexMetrica.reportEvent("hcoptmizedPage");
    }

    public static void hcoptmizePage() {
        YandexMetrica.reportEvent("hcoptmizePage");
    }

    public static void hcpubackBtn() {
        YandexMetrica.reportEvent("hcpubackBtn");
    }

    public static void hcpubackDialog() {
        YandexMetrica.reportEvent("hcpubackDialog");
    }

    public static void hcpubackdialogcancelTbn() {
        YandexMetrica.reportEvent("hcpubackdialogcancelTbn");
    }

    public static void hcpubackdialogstopTbn() {
        YandexMetrica.reportEvent("hcpubackdialogstopTbn");
    }

    public static void hcpucleanPage() {
        YandexMetrica.reportEvent("hcpucleanPage");
    }

    public static void hcpucompletePage() {
        YandexMetrica.reportEvent("hcpucompletePage");
    }

    public static void hcpucoolerBtn() {
        YandexMetrica.reportEvent("hcpucoolerBtn");
    }

    public static void hcpuoptmizedPage() {
        YandexMetrica.reportEvent("hcpuoptmizedPage");
    }

    public static void hcpuoptmizePage() {
        YandexMetrica.reportEvent("hcpuoptmizePage");
    }

    public static void hcpuscanPage() {
        YandexMetrica.reportEvent("hcpuscanPage");
    }

    public static void hcscanPage() {
        YandexMetrica.reportEvent("hcscanPage");
    }

    /**
     * Like the rest, this takes no context or argument, so a caller needs nothing but the class to
     * report the event.
     */
    public static void homePage() {
        YandexMetrica.reportEvent("homePage");
    }

    public static void hpbbackBtn() {
        YandexMetrica.reportEvent("hpbbackBtn");
    }

    public static void hpbbackDialog() {
        YandexMetrica.reportEvent("hpbbackDialog");
    }

    public static void hpbbackdialogcancelTbn() {
        YandexMetrica.reportEvent("hpbbackdialogcancelTbn");
    }

    public static void hpbbackdialogstopTbn() {
        YandexMetrica.reportEvent("hpbbackdialogstopTbn");
    }

    public static void hpbcleanPage() {
        YandexMetrica.reportEvent("hpbcleanPage");
    }

    public static void hpbcompletePage() {
        YandexMetrica.reportEvent("hpbcompletePage");
    }

    public static void hpboptmizedPage() {
        YandexMetrica.reportEvent("hpboptmizedPage");
    }

    public static void hpboptmizePage() {
        YandexMetrica.reportEvent("hpboptmizePage");
    }

    public static void hpbScanPage() {
        YandexMetrica.reportEvent("hpbScanPage");
    }

    public static void hphoneboostBtn() {
        YandexMetrica.reportEvent("hphoneboostBtn");
    }

    public static void meaboutBtn() {
        YandexMetrica.reportEvent("meaboutBtn");
    }

    public static void meaboutPage() {
        YandexMetrica.reportEvent("meaboutPage");
    }

    public static void meaboutpagebackBtn() {
        YandexMetrica.reportEvent("meaboutpagebackBtn");
    }

    public static void mePage() {
        YandexMetrica.reportEvent("mePage");
    }

    public static void meTab() {
        YandexMetrica.reportEvent("meTab");
    }

    public static void notsetBtn() {
        YandexMetrica.reportEvent("notsetBtn");
    }

    public static void notsetNot() {
        YandexMetrica.reportEvent("notsetNot");
    }

    public static void notsetPage() {
        YandexMetrica.reportEvent("notsetPage");
    }

    public static void ppBtn() {
        YandexMetrica.reportEvent("ppBtn");
    }

    public static void setbackPage() {
        YandexMetrica.reportEvent("setbackPage");
    }

    public static void setBtn() {
        YandexMetrica.reportEvent("setBtn");
    }

    public static void setPage() {
        YandexMetrica.reportEvent("setPage");
    }

    /**
     * Adding an event means adding a new method with its own fixed string, since report is private
     * and there is no public method that takes an event name.
     */
    public static void startgrantPage() {
        YandexMetrica.reportEvent("startgrantPage");
    }
}
