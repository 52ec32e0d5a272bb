/*
 * Lists the apps installed on the device and picks out those whose package names look domestic.
 * getInstalledApps asks PackageManager for every package and skips this app and entries without
 * application info. For each remaining package it records the label, the icon and whether it is an
 * unupdated system app, then sorts the list by two selectors. findDomesticPackages filters that
 * list with the lazily built MATCH_PACKAGES set and with prefix, suffix and substring tests on the
 * lowercased package name, and returns the matching names as a set. The two fixed sets are built
 * once when the class loads.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public abstract class AppCatalog {
    /**
     * Fixed set of package names built once at class load; findDomesticPackages does not read it,
     * because it checks MATCH_PACKAGES instead.
     */
    public static final Set DOMESTIC_PACKAGES = SetHelpers.setOf(new String[]{"ru.rostel", "ru.gosuslugi.gosuslugi", "ru.gosuslugi.auto",
            "ru.gosuslugi.dom", "com.gosuslugi.dom", "ru.gosuslugi.school", "ru.gosuslugi.culture",
            "ru.permkrai.school", "ru.dnevnik.mobile", "ru.dnevnik.android", "ru.mes.dnevnik", "ru.sigma.gisgkh",
            "ru.fns.lkfl", "ru.fns.lkn", "ru.fns.flp", "ru.fns.billchecker", "ru.fns.billcheck", "ru.pfrf.mobile",
            "ru.sfr.mobile", "ru.russianpost.android", "com.mirs.managetogether", "ru.mos.app", "ru.mos.emias.app",
            "ru.mos.transport", "ru.mos.parking", "ru.mos.mfc", "ru.sberbankmobile", "ru.sberbank.sberinvestor",
            "ru.sberbank.spasibo", "ru.yoo.kassa", "ru.yoomoney.android", "com.idamob.tinkoff.android",
            "ru.tinkoff.invest.etf", "ru.tcsbank.business", "ru.tinkoff.junior", "ru.vtb24.mobilebanking.android",
            "ru.vtb.invest", "ru.alfabank.mobile.android", "ru.alfadirect", "ru.gazprombank.android.mobilebank.app",
            "ru.gpbi.invest", "ru.raiffeisennews", "ru.psbank.mobile.android", "ru.rshb.mbank",
            "ru.sovcomcard.halva.v1", "ru.sovcombank.invest", "ru.yandex.bank", "ru.yandex.pay",
            "ru.ozon.fintech.finance", "ru.ozon.card", "com.wildberries.bank", "ru.mts.money", "ru.mts.bank",
            "ru.rncb.mobile", "ru.open.invest", "ru.bcs.online", "ru.finam.trade", "ru.nspk.mirpay", "ru.nspk.sbpay",
            "com.avito.android", "ru.avito", "com.wildberries.ru", "com.wildberries.wb", "com.wildberries.seller",
            "ru.ozon.app.android", "ru.ozon.seller", "ru.beru.android", "ru.pyaterochka.app.browser",
            "ru.tander.magnit", "ru.chizhik.app", "ru.detmir.dmbonus", "ru.sportmaster.app", "ru.dns.shop",
            "ru.vseinstrumenti.app", "com.sbermarket.android", "ru.sbermarket.buyer", "ru.kuper.app",
            "ru.megamarket.android", "ru.samokat.app", "ru.perekrestok.app", "ru.vkusvill", "ru.lenta.mobile",
            "ru.aliexpress.buyer", "com.allauto.youla", "com.dartit.rtcabinet", "ru.rt.mymain", "ru.rt.smatrhome",
            "com.rt.key", "com.rosdomofon.rdua", "ru.ertelecom.ertelecom", "ru.mts.my", "ru.megafon.mlk",
            "ru.beeline.services", "ru.tele2.mytele2", "ru.yota.android", "ru.vk.store", "ru.oneme.app",
            "com.vkontakte.android", "com.vk.im", "com.vk.video", "com.vk.music", "com.vk.calls", "ru.ok.android",
            "ru.yandex.zen", "rtb.mobile.android", "ru.rutube.app", "ru.kinopoisk", "ru.rt.video.app.mobile",
            "tv.okko.android.app", "ru.more.play", "ru.ivi.client", "ru.yandex.music", "ru.yandex.weatherplugin",
            "ru.yandex.radio", "com.sber.zvuk", "gpm.tnt_premier", "ru.mts.kion", "ru.start.android",
            "ru.dublgis.dgismobile", "ru.yandex.yandexmaps", "ru.yandex.yandexnavi", "ru.yandex.taxi", "ru.rzd.pass",
            "ru.tutu", "ru.tutu.tickets", "com.citydrive.app", "ru.delimobil", "ru.yandex.mobile.drive",
            "ru.yandex.metro", "ru.yandex.rasp", "ru.yandex.disk", "ru.yandex.mail", "com.yandex.browser",
            "com.yandex.searchapp", "com.yandex.browser.alpha", "com.yandex.browser.beta", "com.yandex.browser.lite",
            "com.yandex.disk", "com.yandex.mail", "com.yandex.translate", "com.yandex.alice", "com.yandex.keyboard",
            "ru.belkacar.belkacar", "ru.aviasales"});
    /**
     * Set whose contents come from LazyInitializer(1) and are computed on the first getValue call.
     * Lookups use lowercased names, so an entry holding uppercase letters can never match.
     */
    public static final LazyValue MATCH_PACKAGES;
    public static final Set FOREIGN_PACKAGES;

    static {
        MATCH_PACKAGES = new LazyValue(new LazyInitializer(1));
        // Second fixed set of package names, kept apart from the domestic list.
        FOREIGN_PACKAGES = SetHelpers.setOf(new String[]{"com.instagram.android", "com.facebook.katana", "com.facebook.orca",
                "com.twitter.android", "com.google.android.youtube", "com.google.android.apps.youtube.music",
                "com.discord", "com.openai.chatgpt", "org.telegram.messenger", "org.telegram.messenger.web",
                "org.telegram.plus", "com.spotify.music", "com.linkedin.android", "com.canva.editor", "notion.id",
                "com.pinterest", "com.valvesoftware.android.steam.community"});
    }

    /**
     * Returns InstalledApp records for every other installed package, sorted. If the package query
     * itself throws, the stack trace is printed and the apps gathered so far are still sorted and
     * returned, so a failure gives a shorter or empty list rather than an exception.
     */
    public static List getInstalledApps(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList apps = new ArrayList();
        try {
            // On API 33 (TIRAMISU) and later the overload taking a flags object is required; older
            // versions use the int overload with no flags.
            List<PackageInfo> installedPackages = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? packageManager.getInstalledPackages(PackageQueryFlags.create()) : packageManager.getInstalledPackages(0);
            for (PackageInfo packageInfo : installedPackages) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // Skips entries without application info and this app itself.
                if (applicationInfo == null || Checks.areEqual(applicationInfo.packageName, context.getPackageName())) {
                    continue;
                }
                int flags = applicationInfo.flags;
                // System app that has not been updated.
                boolean isSystem = (flags & ApplicationInfo.FLAG_SYSTEM) != 0 && (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0;
                String label;
                try {
                    // If the label lookup throws, the package name becomes the label, so the
                    // requireNonNull below never sees a null label from this path.
                    label = packageManager.getApplicationLabel(applicationInfo).toString();
                } catch (Exception e) {
                    label = applicationInfo.packageName;
                }
                Drawable drawable = null;
                // An icon lookup failure is swallowed and leaves the icon null, and the app is
                // still added.
                try {
                    drawable = packageManager.getApplicationIcon(applicationInfo);
                } catch (Exception e) {
                }
                apps.add(new InstalledApp(Objects.requireNonNull(applicationInfo.packageName), Objects.requireNonNull(label), drawable, isSystem));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The two selectors are combined, in this order, into one comparator for the final sort.
        KeySelector[] selectors = {new SortKeySelector(1), new SortKeySelector(2)};
        return CollectionHelpers.sortedWith(apps, new MultiKeyComparator(selectors));
    }

    /**
     * Calls getInstalledApps afresh on every call, so the result reflects the apps installed at
     * that moment. Because the names are collected into a set, duplicate names appear once.
     */
    public static Set findDomesticPackages(Context context) {
        Iterable<InstalledApp> apps = getInstalledApps(context);
        ArrayList arrayList = new ArrayList();
        for (InstalledApp installedApp : apps) {
            // Locale.ROOT keeps the lowercasing the same on every device locale; a Turkish locale,
            // for example, would otherwise map "I" to a dotless i.
            String lowerCase = installedApp.packageName.toLowerCase(Locale.ROOT);
            // One hit is enough to match: membership in MATCH_PACKAGES, a "ru." or "su." prefix, a
            // ".ru" suffix, a ".ru." segment, or any of the listed substrings. For example,
            // "com.example.ru" matches through the suffix test, while "org.sample.app" matches
            // none of them.
            if (((Set) MATCH_PACKAGES.getValue()).contains(lowerCase) || StringEdges.startsWith(lowerCase, "ru.", false) || StringEdges.endsWith(lowerCase, ".ru", false) || StringSearch.contains(lowerCase, ".ru.", false) || StringEdges.startsWith(lowerCase, "su.", false) || StringSearch.contains(lowerCase, "gosuslugi", false) || StringSearch.contains(lowerCase, "sberbank", false) || StringSearch.contains(lowerCase, "tinkoff", false) || StringSearch.contains(lowerCase, "wildberries", false) || StringSearch.contains(lowerCase, "rutube", false) || StringSearch.contains(lowerCase, "kinopoisk", false) || StringSearch.contains(lowerCase, "dublgis", false) || StringSearch.contains(lowerCase, "alfabank", false) || StringSearch.contains(lowerCase, "yoomoney", false) || StringSearch.contains(lowerCase, "samokat", false) || StringSearch.contains(lowerCase, "megamarket", false) || StringSearch.contains(lowerCase, "rosdomofon", false) || StringSearch.contains(lowerCase, "dnevnik", false) || StringSearch.contains(lowerCase, "vseinstrumenti", false) || StringSearch.contains(lowerCase, "vkusvill", false) || StringSearch.contains(lowerCase, "yandex", false)) {
                arrayList.add(installedApp);
            }
        }
        // The filtered list's size is used only as the starting capacity for the list of names.
        ArrayList packageNames = new ArrayList(IterableHelpers.sizeOrDefault(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            packageNames.add(((InstalledApp) it.next()).packageName);
        }
        return CollectionHelpers.toSet(packageNames);
    }
}
