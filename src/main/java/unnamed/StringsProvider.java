/*
 * Builds five fixed string tables, one per supported language, when the class is initialised, and
 * keeps each in a public constant. forLanguage maps a Language to one of these constants and sends
 * every language without its own table to the English one. Each builder fills a fresh AppStrings
 * field by field. The arrays are positional: slot i of themeOptions, supportLabels, featureTitles,
 * featureSummaries, actionTitles, actionMessages and actionConfirm means the same thing in every
 * language. A slot added, removed or moved in one builder must therefore change the same way in
 * all five.
 */
package unnamed;

/**
 * The xgoogle screen's strings, one table per Language, made once.
 */
public final class StringsProvider {
    /**
     * These fields are set in textual order during class initialisation, each by one builder call.
     * The builders never read these fields, so the order does not matter. Calling a builder again
     * later produces a separate, unshared AppStrings.
     */
    public static final AppStrings TURKISH = turkish();
    public static final AppStrings ENGLISH = english();
    public static final AppStrings RUSSIAN = russian();
    public static final AppStrings SPANISH = spanish();
    public static final AppStrings CHINESE = chinese();

    /**
     * Returns the shared table itself, not a copy. AppStrings fields are assigned directly, so a
     * caller that writes into the returned object changes the strings every later caller gets. For
     * example, forLanguage(Language.SPANISH) returns SPANISH, the object built by spanish() at
     * class initialisation.
     */
    public static AppStrings forLanguage(Language language) {
        // In a switch on an enum, each case label names a Language constant, while each return
        // names this class's field of the same spelling. A null language throws
        // NullPointerException here, because Java switches on an enum by calling ordinal.
        switch (language) {
            case TURKISH:
                return TURKISH;
            case RUSSIAN:
                return RUSSIAN;
            case SPANISH:
                return SPANISH;
            case CHINESE:
                return CHINESE;
            // Every Language constant without its own case lands here, including English itself,
            // so an unknown language still gets a complete table rather than null.
            default:
                return ENGLISH;
        }
    }

    /**
     * English builder, and the reference for slot order: every other builder uses the same field
     * set and the same array lengths, 3 theme options, 9 support labels, 12 feature titles and
     * summaries, and 12 action titles, messages and confirm labels. A field this builder leaves
     * unset keeps whatever default AppStrings gives it.
     */
    public static AppStrings english() {
        AppStrings s = new AppStrings();
        s.appTitle = "XGoogle";
        s.subtitle = "Google features for Chinese ROMs";
        s.statusTitle = "Module status";
        s.statusActive = "Active: LSPosed is connected";
        s.statusInactive = "Inactive: enable XGoogle in LSPosed";
        s.statusConnecting = "Connecting…";
        s.languageLabel = "Language";
        s.lookTitle = "Look";
        s.hyperStyleTitle = "HyperOS style";
        s.hyperStyleSummary = "Rounded cards and larger spacing";
        s.themeLabel = "Theme";
        // Three entries in the order follow system, light, dark. Every language keeps this order,
        // so a stored theme index picks the same choice whichever table is active.
        s.themeOptions = new String[]{"Follow system", "Light", "Dark"};
        s.monetTitle = "Monet colours";
        s.monetSummary = "Accent colour from the wallpaper";
        s.blurTitle = "Blur";
        s.blurSummary = "Translucent, blurred background";
        s.assistantTitle = "Digital assistant";
        s.assistantReading = "Current digital assistant: reading…";
        s.assistantUnreadable = "Current digital assistant: can't be read";
        s.assistantEmpty = "Current digital assistant: none selected";
        // Ends with a colon and a space, unlike the three full assistant lines before it, because
        // it is a prefix to which the assistant's name can be appended.
        s.assistantCurrent = "Current digital assistant: ";
        s.assistantButton = "Change default assistant";
        s.checkTitle = "Status check";
        s.checkButton = "Run status check";
        s.checkIdle = "Not checked yet";
        s.checkRunning = "Checking…";
        s.checkPassed = "Everything is in place";
        s.checkFailed = "Something needs attention";
        // The status-check lines carry their verdict as a leading check mark or cross. Each
        // Ok/Missing pair, or Ok/Other for the assistant, covers one check item.
        s.checkServiceOk = "✓ LSPosed service connected";
        s.checkServiceMissing = "✗ LSPosed service not connected: enable XGoogle in LSPosed";
        s.checkScopesOk = "✓ All recommended scopes granted";
        // A prefix like assistantCurrent: a list of missing scope names can follow the trailing
        // space.
        s.checkScopesMissing = "✗ Missing scopes: ";
        s.checkGoogleOk = "✓ Google app installed";
        s.checkGoogleMissing = "✗ Google app not installed";
        s.checkAssistantOk = "✓ Google is the default digital assistant";
        s.checkAssistantOther = "✗ Google is not the default digital assistant";
        s.checkCompanionOk = "✓ Companion module ready";
        s.checkCompanionMissing = "✗ Companion module not ready";
        // Nine companion-module states, slot 0 to 8: auto-checked, checking, not installed,
        // disabled, installed and enabled, reboot pending, installing, update available, damaged.
        // Every language keeps this order, so a state index taken from one table reads correctly
        // in all.
        s.supportLabels = new String[]{"Companion module: checked automatically when needed",
                "Companion module: checking installation…", "Companion module: not installed",
                "Companion module: disabled", "Companion module: installed and enabled",
                "Companion module: installed, reboot pending", "Companion module: installing…",
                "Companion module: update available", "Companion module: damaged"};
        s.featuresTitle = "Features";
        // Twelve feature titles. Slot 0 is the voice-wake feature, slots 1 to 5 are the
        // search-gesture entries (handle hold, power hold, handle double-tap, vibration, the
        // gesture-navigation variant), 6 and 7 the lens entries, then live translate, the wallet
        // double-press, the restriction flag, and the Settings entry in slot 11.
        s.featureTitles = new String[]{"Hey Google", "Circle to Search: hold the handle", "Circle to Search: hold power",
                "Circle to Search: double-tap the handle", "Circle to Search vibration", "Circle to Search",
                "Google Lens", "Lens in the camera", "Live translate", "Google Wallet", "Remove GMS restriction",
                "Google in Settings"};
        // Parallel to featureTitles: summary i explains title i. For example, summary 2, the
        // power-button hold, belongs to title 2. Both arrays must keep equal length.
        s.featureSummaries = new String[]{"Wake the Google Assistant by voice; needs the companion module",
                "Long-press the navigation handle to open Circle to Search",
                "Hold the power button to open Circle to Search",
                "Double-tap the navigation handle to open Circle to Search",
                "A short vibration when Circle to Search opens",
                "Circle to Search with the system's gesture navigation",
                "Completes Google Lens features", "Adds Google Lens to the system camera",
                "In Circle to Search, tap Translate and keep translating as you scroll",
                "Double-press power to open Google Wallet; Google Wallet must be the default payment app",
                "Removes the GMS restriction flag of the China ROM",
                "Shows the Google services entry at the bottom of Settings"};
        // Header, empty-state text and button label for the missing-scope card, used in every
        // language as a trio.
        s.scopesTitle = "Missing scopes";
        s.scopesNone = "All scopes of the enabled features are granted";
        s.scopesGrant = "Grant missing scopes";
        s.otherTitle = "Other settings";
        s.hideIconTitle = "Hide home screen icon";
        s.hideIconSummary = "Once hidden, open it from LSPosed";
        s.linksTitle = "Links";
        s.sourcePage = "Source code";
        s.chat = "Chat";
        s.lsposedManager = "Open LSPosed manager";
        s.cloudRestore = "Restore from Google cloud";
        // Twelve dialog titles, indexed by action kind. Slot 0 is empty in every language, and
        // slot 1 is the generic could-not-complete title. Slots 2 to 11 pair one to one with
        // actionMessages and actionConfirm.
        s.actionTitles = new String[]{"", "Could not complete", "Install companion module", "Companion module disabled",
                "Installation complete", "Hide the home screen icon?", "Grant missing scopes?", "Update XGoogle",
                "Update companion module", "Repair companion module", "System framework scope missing",
                "Install Google's restore tool?"};
        // Slots 0 and 1 are empty strings in every language, so dialogs for those kinds carry no
        // message from this table. Messages 2 and 4 contain a blank line ("\n\n") that splits
        // install guidance from the reboot step. Message 10 contains escaped double quotes around
        // a settings label.
        s.actionMessages = new String[]{"", "",
                "Hey Google needs the XGoogle companion module. Installing it asks for root access.\n\nAfter the first install, reboot the phone, then complete Voice Match in Google settings.",
                "Enable the XGoogle companion module in SukiSU/KernelSU/Magisk, then turn Hey Google on again.",
                "The XGoogle companion module is installed and Hey Google is on.\n\nReboot the phone, then complete Voice Match in Google settings.",
                "Once hidden, you can still open the app from XGoogle's module settings in LSPosed.",
                "LSPosed will ask you to add the apps that the enabled features hook to XGoogle's scope. Restart those apps afterwards.",
                "The installed companion module is newer than this app. Download the latest XGoogle release.",
                "This app brings a newer companion module. Updating asks for root access; reboot afterwards.",
                "Files of the companion module are missing. Reinstalling asks for root access; reboot afterwards.",
                "This feature also hooks the system framework. Tick \"System Framework\" in XGoogle's scope in LSPosed, then reboot.",
                "Restoring from the Google cloud needs Google's data restore tool. Open its store page?"};
        // One confirm-button label per action kind, or null in slots 0, 1, 3, 4 and 10. The same
        // slots are null in every language, and those are the kinds whose message only informs.
        // Unlike actionTitles, these slots use null rather than an empty string, so readers must
        // expect null here.
        s.actionConfirm = new String[]{null, null, "Install", null, null, "Hide", "Grant", "Download", "Update",
                "Reinstall", null, "Install"};
        // Generic buttons, used where actionConfirm gives no label or a dialog needs a dismiss
        // action.
        s.ok = "OK";
        s.cancel = "Cancel";
        // Each *OpenFailed string belongs to one outward action (assistant picker, source link,
        // chat, manager, store, restore) and is the fallback text when that action cannot be
        // started.
        s.assistantSettingsOpenFailed = "Could not open the system's assistant picker.";
        // The link and chat failures name the address to open by hand, so the address text must
        // match the one the link actions use.
        s.linkOpenFailed = "Open code.example/maintainer/project in a browser.";
        s.chatOpenFailed = "Open chat.example/maintainer in a chat app or a browser.";
        s.managerOpenFailed = "Could not open the LSPosed manager. Open it from its notification or app icon.";
        s.storeOpenFailed = "Could not open an app store for Google's restore tool.";
        s.restoreOpenFailed = "Could not start the Google cloud restore.";
        s.launcherToggleFailed = "Could not change the home screen icon state.";
        // saveFailed and rootFailed split two outcomes: nothing stored, versus stored but not
        // applied without root.
        s.saveFailed = "Setting not saved; check the LSPosed connection.";
        s.rootFailed = "Setting saved, but applying it needs root access. Grant XGoogle root access.";
        s.supportCheckFailed = "Could not check the companion module.";
        s.installFailed = "Companion module installation failed";
        s.scopeRequestFailed = "LSPosed could not add the scope.";
        // The install* strings cover outcomes of the companion install: root denied, no root
        // manager found, installed but the setting not saved, and a general hint shown with
        // installFailed.
        s.installRootDenied = "Root access was denied. Grant XGoogle root access in SukiSU/KernelSU/Magisk, then try again.";
        s.installNoManager = "No root module manager (SukiSU, KernelSU, APatch or Magisk) was found.";
        s.installNotSaved = "The companion module was installed but the setting was not saved; turn Hey Google on again.";
        s.installFailedHint = "Check root access and free storage, then try again.";
        // Failures of the root-backed state check, kept apart from the install failures above.
        s.checkRootDenied = "Could not check the installation. Grant XGoogle root access in SukiSU/KernelSU/Magisk, then turn Hey Google on again.";
        s.checkTimedOut = "The root request timed out. Answer the root prompt, then try again.";
        s.companionStateUnreadable = "Could not read the companion module's state.";
        // Returns a new object on each call; only the ENGLISH constant is shared.
        return s;
    }

    /**
     * Turkish table, with the same fields and the same slot order as english(). For example,
     * featureTitles[2] is the power-button hold entry, as in English.
     */
    public static AppStrings turkish() {
        AppStrings s = new AppStrings();
        s.appTitle = "XGoogle";
        s.subtitle = "Çin ROM'larına Google özellikleri";
        s.statusTitle = "Modül durumu";
        s.statusActive = "Etkin: LSPosed bağlı";
        s.statusInactive = "Etkin değil: XGoogle'ı LSPosed'de etkinleştirin";
        s.statusConnecting = "Bağlanıyor…";
        s.languageLabel = "Dil";
        s.lookTitle = "Görünüm";
        s.hyperStyleTitle = "HyperOS stili";
        s.hyperStyleSummary = "Yuvarlak kartlar ve daha geniş boşluklar";
        s.themeLabel = "Tema";
        // Same order as English: follow system, light, dark.
        s.themeOptions = new String[]{"Sistemi izle", "Açık", "Koyu"};
        s.monetTitle = "Monet renkleri";
        s.monetSummary = "Vurgu rengi duvar kâğıdından";
        s.blurTitle = "Bulanıklık";
        s.blurSummary = "Yarı saydam, bulanık arka plan";
        s.assistantTitle = "Dijital asistan";
        s.assistantReading = "Geçerli dijital asistan: okunuyor…";
        s.assistantUnreadable = "Geçerli dijital asistan: okunamıyor";
        s.assistantEmpty = "Geçerli dijital asistan: seçilmedi";
        s.assistantCurrent = "Geçerli dijital asistan: ";
        s.assistantButton = "Varsayılan asistanı değiştir";
        s.checkTitle = "Durum denetimi";
        s.checkButton = "Durumu denetle";
        s.checkIdle = "Henüz denetlenmedi";
        s.checkRunning = "Denetleniyor…";
        s.checkPassed = "Her şey yerinde";
        s.checkFailed = "Dikkat gerektiren bir şey var";
        s.checkServiceOk = "✓ LSPosed hizmeti bağlı";
        s.checkServiceMissing = "✗ LSPosed hizmeti bağlı değil: XGoogle'ı LSPosed'de etkinleştirin";
        s.checkScopesOk = "✓ Önerilen tüm kapsamlar verildi";
        s.checkScopesMissing = "✗ Eksik kapsamlar: ";
        s.checkGoogleOk = "✓ Google uygulaması yüklü";
        s.checkGoogleMissing = "✗ Google uygulaması yüklü değil";
        s.checkAssistantOk = "✓ Varsayılan dijital asistan Google";
        s.checkAssistantOther = "✗ Varsayılan dijital asistan Google değil";
        s.checkCompanionOk = "✓ Ek modül hazır";
        s.checkCompanionMissing = "✗ Ek modül hazır değil";
        // Nine states in English order, so slot 5 here is also reboot pending.
        s.supportLabels = new String[]{"Ek modül: gerektiğinde otomatik denetlenir", "Ek modül: kurulum denetleniyor…",
                "Ek modül: kurulu değil", "Ek modül: devre dışı", "Ek modül: kurulu ve etkin",
                "Ek modül: kurulu, yeniden başlatma bekliyor", "Ek modül: kuruluyor…", "Ek modül: güncelleme var",
                "Ek modül: bozuk"};
        s.featuresTitle = "Özellikler";
        // Twelve titles, index-aligned with featureSummaries below and with the English titles.
        s.featureTitles = new String[]{"Hey Google", "Circle to Search: çubuğa basılı tut",
                "Circle to Search: güç tuşuna basılı tut", "Circle to Search: çubuğa çift dokun",
                "Circle to Search titreşimi", "Circle to Search", "Google Lens", "Kamerada Lens", "Canlı çeviri",
                "Google Cüzdan", "GMS kısıtlamasını kaldır", "Ayarlar'da Google"};
        s.featureSummaries = new String[]{"Google Asistan'ı sesle uyandırın; ek modül gerekir",
                "Alt çubuğa basılı tutunca Circle to Search açılır",
                "Güç tuşuna basılı tutunca Circle to Search açılır",
                "Alt çubuğa çift dokununca Circle to Search açılır",
                "Circle to Search açılırken kısa bir titreşim",
                "Sistemin hareketle gezinmesiyle Circle to Search",
                "Google Lens özelliklerini tamamlar", "Sistem kamerasına Google Lens ekler",
                "Circle to Search'te Çevir'e basıp kaydırınca çeviri devam eder",
                "Güç tuşuna çift basınca Google Cüzdan açılır; Google Cüzdan varsayılan ödeme uygulaması olmalı",
                "Çin ROM'undaki GMS kısıtlama işaretini kaldırır",
                "Ayarlar'ın altında Google hizmetleri girişini gösterir"};
        s.scopesTitle = "Eksik kapsamlar";
        s.scopesNone = "Etkin özelliklerin tüm kapsamları verildi";
        s.scopesGrant = "Eksik kapsamları ver";
        s.otherTitle = "Diğer ayarlar";
        s.hideIconTitle = "Ana ekran simgesini gizle";
        s.hideIconSummary = "Gizlendikten sonra LSPosed'den açılabilir";
        s.linksTitle = "Bağlantılar";
        s.sourcePage = "Kaynak kodu";
        s.chat = "Sohbet";
        s.lsposedManager = "LSPosed yöneticisini aç";
        s.cloudRestore = "Google bulutundan geri yükle";
        // Twelve titles with slot 0 empty, matching actionMessages and actionConfirm slot for
        // slot.
        s.actionTitles = new String[]{"", "İşlem tamamlanamadı", "Ek modülü kur", "Ek modül devre dışı",
                "Kurulum tamamlandı", "Ana ekran simgesi gizlensin mi?", "Eksik kapsamlar verilsin mi?",
                "XGoogle'ı güncelle", "Ek modülü güncelle", "Ek modülü onar", "Sistem çerçevesi kapsamı eksik",
                "Google geri yükleme aracı kurulsun mu?"};
        // As in English, slots 0 and 1 are empty, and slots 2 and 4 keep the blank-line split.
        s.actionMessages = new String[]{"", "",
                "Hey Google için XGoogle ek modülü gerekli. Kurulum Root izni ister.\n\nEk modülü ilk kez kurduktan sonra telefonu yeniden başlatın, ardından Google ayarlarından Voice Match'i tamamlayın.",
                "SukiSU/KernelSU/Magisk'te XGoogle ek modülünü etkinleştirin, ardından Hey Google'ı yeniden açın.",
                "XGoogle ek modülü kuruldu ve Hey Google açıldı.\n\nTelefonu yeniden başlatın, ardından Google ayarlarından Voice Match'i tamamlayın.",
                "Gizlendikten sonra uygulamayı LSPosed'deki XGoogle modül ayarlarından açabilirsiniz.",
                "LSPosed, etkin özelliklerin kancaladığı uygulamaları XGoogle'ın kapsamına eklemenizi isteyecek. Ardından o uygulamaları yeniden başlatın.",
                "Kurulu ek modül bu uygulamadan daha yeni. XGoogle'ın son sürümünü indirin.",
                "Bu uygulama daha yeni bir ek modül getiriyor. Güncelleme Root izni ister; ardından yeniden başlatın.",
                "Ek modülün dosyaları eksik. Yeniden kurulum Root izni ister; ardından yeniden başlatın.",
                "Bu özellik sistem çerçevesini de kancalar. LSPosed'de XGoogle'ın kapsamında \"Sistem Çerçevesi\"ni işaretleyin, ardından yeniden başlatın.",
                "Google bulutundan geri yükleme için Google'ın veri geri yükleme aracı gerekir. Mağaza sayfası açılsın mı?"};
        // Null in the same five slots as English (0, 1, 3, 4, 10), so a kind shows the same number
        // of buttons in every language.
        s.actionConfirm = new String[]{null, null, "Kur", null, null, "Gizle", "Ver", "İndir", "Güncelle",
                "Yeniden kur", null, "Kur"};
        s.ok = "Tamam";
        s.cancel = "İptal";
        s.assistantSettingsOpenFailed = "Sistemdeki asistan seçim sayfası açılamadı.";
        // The address inside matches the English fallback, so only the surrounding words are
        // translated.
        s.linkOpenFailed = "code.example/maintainer/project adresini tarayıcıda açın.";
        s.chatOpenFailed = "chat.example/maintainer adresini bir sohbet uygulamasında ya da tarayıcıda açın.";
        s.managerOpenFailed = "LSPosed yöneticisi açılamadı. Bildiriminden ya da simgesinden açın.";
        s.storeOpenFailed = "Google geri yükleme aracı için uygulama mağazası açılamadı.";
        s.restoreOpenFailed = "Google bulutundan geri yükleme başlatılamadı.";
        s.launcherToggleFailed = "Ana ekran simgesinin durumu değiştirilemedi.";
        s.saveFailed = "Ayar kaydedilemedi, LSPosed bağlantısını kontrol edin.";
        s.rootFailed = "Ayar kaydedildi ama uygulanması Root izni gerektiriyor. XGoogle'a Root izni verin.";
        s.supportCheckFailed = "Ek modül denetlenemedi.";
        s.installFailed = "Ek modül kurulamadı";
        s.scopeRequestFailed = "LSPosed kapsamı ekleyemedi.";
        s.installRootDenied = "Root izni reddedildi. SukiSU/KernelSU/Magisk'te XGoogle'a Root izni verip yeniden deneyin.";
        s.installNoManager = "Root modül yöneticisi (SukiSU, KernelSU, APatch ya da Magisk) bulunamadı.";
        s.installNotSaved = "Ek modül kuruldu ama ayar kaydedilemedi, Hey Google'ı yeniden açın.";
        s.installFailedHint = "Root iznini ve boş alanı kontrol edip yeniden deneyin.";
        s.checkRootDenied = "Kurulum durumu kontrol edilemedi. SukiSU/KernelSU/Magisk'te XGoogle'a Root izni verip Hey Google'ı yeniden açın.";
        s.checkTimedOut = "Root isteği zaman aşımına uğradı. Root istemini yanıtlayıp yeniden deneyin.";
        s.companionStateUnreadable = "Ek modülün durumu okunamadı.";
        return s;
    }

    /**
     * Russian table, with the same fields and the same slot order as english().
     */
    public static AppStrings russian() {
        AppStrings s = new AppStrings();
        s.appTitle = "XGoogle";
        s.subtitle = "Функции Google для китайских прошивок";
        s.statusTitle = "Состояние модуля";
        s.statusActive = "Активен: LSPosed подключён";
        s.statusInactive = "Не активен: включите XGoogle в LSPosed";
        s.statusConnecting = "Подключение…";
        s.languageLabel = "Язык";
        s.lookTitle = "Оформление";
        s.hyperStyleTitle = "Стиль HyperOS";
        s.hyperStyleSummary = "Скруглённые карточки и большие отступы";
        s.themeLabel = "Тема";
        // Follow system, light, dark, in that order.
        s.themeOptions = new String[]{"Как в системе", "Светлая", "Тёмная"};
        s.monetTitle = "Цвета Monet";
        s.monetSummary = "Акцентный цвет из обоев";
        s.blurTitle = "Размытие";
        s.blurSummary = "Полупрозрачный размытый фон";
        s.assistantTitle = "Цифровой помощник";
        s.assistantReading = "Текущий помощник: чтение…";
        s.assistantUnreadable = "Текущий помощник: не удаётся прочитать";
        s.assistantEmpty = "Текущий помощник: не выбран";
        s.assistantCurrent = "Текущий помощник: ";
        s.assistantButton = "Сменить помощника по умолчанию";
        s.checkTitle = "Проверка состояния";
        s.checkButton = "Проверить состояние";
        s.checkIdle = "Ещё не проверено";
        s.checkRunning = "Проверка…";
        s.checkPassed = "Всё в порядке";
        s.checkFailed = "Кое-что требует внимания";
        s.checkServiceOk = "✓ Служба LSPosed подключена";
        s.checkServiceMissing = "✗ Служба LSPosed не подключена: включите XGoogle в LSPosed";
        s.checkScopesOk = "✓ Все рекомендуемые области выданы";
        s.checkScopesMissing = "✗ Не хватает областей: ";
        s.checkGoogleOk = "✓ Приложение Google установлено";
        s.checkGoogleMissing = "✗ Приложение Google не установлено";
        s.checkAssistantOk = "✓ Google — помощник по умолчанию";
        s.checkAssistantOther = "✗ Google не помощник по умолчанию";
        s.checkCompanionOk = "✓ Доп. модуль готов";
        s.checkCompanionMissing = "✗ Доп. модуль не готов";
        // Nine state labels in English order; slot 8 is the damaged state.
        s.supportLabels = new String[]{"Доп. модуль: проверяется автоматически при необходимости",
                "Доп. модуль: проверка установки…", "Доп. модуль: не установлен", "Доп. модуль: отключён",
                "Доп. модуль: установлен и включён", "Доп. модуль: установлен, требуется перезагрузка",
                "Доп. модуль: установка…", "Доп. модуль: доступно обновление", "Доп. модуль: повреждён"};
        s.featuresTitle = "Функции";
        s.featureTitles = new String[]{"Hey Google", "Circle to Search: удержание полоски",
                "Circle to Search: удержание питания", "Circle to Search: двойное касание полоски",
                "Вибрация Circle to Search", "Circle to Search", "Google Объектив", "Объектив в камере",
                "Живой перевод", "Google Кошелёк", "Снять ограничение GMS", "Google в Настройках"};
        s.featureSummaries = new String[]{"Вызов Google Ассистента голосом; нужен доп. модуль",
                "Удержание полоски навигации открывает Circle to Search",
                "Удержание кнопки питания открывает Circle to Search",
                "Двойное касание полоски навигации открывает Circle to Search",
                "Короткая вибрация при открытии Circle to Search",
                "Circle to Search с жестовой навигацией системы",
                "Дополняет функции Google Объектива", "Добавляет Google Объектив в системную камеру",
                "В Circle to Search нажмите «Перевести», и перевод продолжится при прокрутке",
                "Двойное нажатие питания открывает Google Кошелёк; он должен быть платёжным приложением по умолчанию",
                "Снимает флаг ограничения GMS китайской прошивки",
                "Показывает пункт сервисов Google внизу Настроек"};
        s.scopesTitle = "Недостающие области";
        s.scopesNone = "Все области включённых функций выданы";
        s.scopesGrant = "Выдать недостающие области";
        s.otherTitle = "Прочие настройки";
        s.hideIconTitle = "Скрыть значок с рабочего стола";
        s.hideIconSummary = "После скрытия открывайте из LSPosed";
        s.linksTitle = "Ссылки";
        s.sourcePage = "Исходный код";
        s.chat = "Чат";
        s.lsposedManager = "Открыть менеджер LSPosed";
        s.cloudRestore = "Восстановить из облака Google";
        s.actionTitles = new String[]{"", "Не удалось выполнить", "Установить доп. модуль", "Доп. модуль отключён",
                "Установка завершена", "Скрыть значок с рабочего стола?", "Выдать недостающие области?",
                "Обновить XGoogle", "Обновить доп. модуль", "Восстановить доп. модуль",
                "Нет области системного фреймворка", "Установить средство восстановления Google?"};
        // Twelve messages, the first two empty, matching the English slots one to one.
        s.actionMessages = new String[]{"", "",
                "Для Hey Google нужен доп. модуль XGoogle. Установка запросит root-доступ.\n\nПосле первой установки перезагрузите телефон, затем настройте Voice Match в настройках Google.",
                "Включите доп. модуль XGoogle в SukiSU/KernelSU/Magisk, затем снова включите Hey Google.",
                "Доп. модуль XGoogle установлен, Hey Google включён.\n\nПерезагрузите телефон, затем настройте Voice Match в настройках Google.",
                "После скрытия приложение можно открыть из настроек модуля XGoogle в LSPosed.",
                "LSPosed попросит добавить в область XGoogle приложения, которые перехватывают включённые функции. Затем перезапустите эти приложения.",
                "Установленный доп. модуль новее этого приложения. Скачайте последнюю версию XGoogle.",
                "Приложение содержит более новый доп. модуль. Обновление запросит root-доступ; затем перезагрузитесь.",
                "Не хватает файлов доп. модуля. Переустановка запросит root-доступ; затем перезагрузитесь.",
                "Эта функция перехватывает и системный фреймворк. Отметьте «Системный фреймворк» в области XGoogle в LSPosed и перезагрузитесь.",
                "Для восстановления из облака Google нужно средство восстановления данных Google. Открыть его страницу в магазине?"};
        // Null in slots 0, 1, 3, 4 and 10, the same as the other languages.
        s.actionConfirm = new String[]{null, null, "Установить", null, null, "Скрыть", "Выдать", "Скачать",
                "Обновить", "Переустановить", null, "Установить"};
        s.ok = "ОК";
        s.cancel = "Отмена";
        s.assistantSettingsOpenFailed = "Не удалось открыть системный выбор помощника.";
        s.linkOpenFailed = "Откройте code.example/maintainer/project в браузере.";
        s.chatOpenFailed = "Откройте chat.example/maintainer в мессенджере или браузере.";
        s.managerOpenFailed = "Не удалось открыть менеджер LSPosed. Откройте его из уведомления или по значку.";
        s.storeOpenFailed = "Не удалось открыть магазин приложений для средства восстановления Google.";
        s.restoreOpenFailed = "Не удалось запустить восстановление из облака Google.";
        s.launcherToggleFailed = "Не удалось изменить состояние значка на рабочем столе.";
        s.saveFailed = "Настройка не сохранена, проверьте подключение к LSPosed.";
        s.rootFailed = "Настройка сохранена, но для её применения нужен root-доступ. Выдайте XGoogle root-доступ.";
        s.supportCheckFailed = "Не удалось проверить доп. модуль.";
        s.installFailed = "Не удалось установить доп. модуль";
        s.scopeRequestFailed = "LSPosed не смог добавить область.";
        s.installRootDenied = "В root-доступе отказано. Выдайте XGoogle root-доступ в SukiSU/KernelSU/Magisk и повторите.";
        s.installNoManager = "Не найден менеджер root-модулей (SukiSU, KernelSU, APatch или Magisk).";
        s.installNotSaved = "Доп. модуль установлен, но настройка не сохранена; снова включите Hey Google.";
        s.installFailedHint = "Проверьте root-доступ и свободное место и повторите.";
        s.checkRootDenied = "Не удалось проверить установку. Выдайте XGoogle root-доступ в SukiSU/KernelSU/Magisk, затем снова включите Hey Google.";
        s.checkTimedOut = "Время ожидания root-запроса истекло. Ответьте на запрос root и повторите.";
        s.companionStateUnreadable = "Не удалось прочитать состояние доп. модуля.";
        return s;
    }

    /**
     * Spanish table, with the same fields and the same slot order as english().
     */
    public static AppStrings spanish() {
        AppStrings s = new AppStrings();
        s.appTitle = "XGoogle";
        s.subtitle = "Funciones de Google para ROM chinas";
        s.statusTitle = "Estado del módulo";
        s.statusActive = "Activo: LSPosed está conectado";
        s.statusInactive = "Inactivo: activa XGoogle en LSPosed";
        s.statusConnecting = "Conectando…";
        s.languageLabel = "Idioma";
        s.lookTitle = "Aspecto";
        s.hyperStyleTitle = "Estilo HyperOS";
        s.hyperStyleSummary = "Tarjetas redondeadas y más espacio";
        s.themeLabel = "Tema";
        s.themeOptions = new String[]{"Según el sistema", "Claro", "Oscuro"};
        s.monetTitle = "Colores Monet";
        s.monetSummary = "Color de acento del fondo de pantalla";
        s.blurTitle = "Desenfoque";
        s.blurSummary = "Fondo translúcido y desenfocado";
        s.assistantTitle = "Asistente digital";
        s.assistantReading = "Asistente actual: leyendo…";
        s.assistantUnreadable = "Asistente actual: no se puede leer";
        s.assistantEmpty = "Asistente actual: ninguno seleccionado";
        s.assistantCurrent = "Asistente actual: ";
        s.assistantButton = "Cambiar el asistente predeterminado";
        s.checkTitle = "Comprobación de estado";
        s.checkButton = "Comprobar estado";
        s.checkIdle = "Aún sin comprobar";
        s.checkRunning = "Comprobando…";
        s.checkPassed = "Todo está en orden";
        s.checkFailed = "Algo requiere atención";
        s.checkServiceOk = "✓ Servicio de LSPosed conectado";
        s.checkServiceMissing = "✗ Servicio de LSPosed no conectado: activa XGoogle en LSPosed";
        s.checkScopesOk = "✓ Todos los ámbitos recomendados concedidos";
        s.checkScopesMissing = "✗ Ámbitos que faltan: ";
        s.checkGoogleOk = "✓ App de Google instalada";
        s.checkGoogleMissing = "✗ App de Google no instalada";
        s.checkAssistantOk = "✓ Google es el asistente digital predeterminado";
        s.checkAssistantOther = "✗ Google no es el asistente digital predeterminado";
        s.checkCompanionOk = "✓ Módulo complementario listo";
        s.checkCompanionMissing = "✗ Módulo complementario no listo";
        // Nine state labels in English order; slot 6 is the installing state.
        s.supportLabels = new String[]{"Módulo complementario: se comprueba cuando hace falta",
                "Módulo complementario: comprobando instalación…", "Módulo complementario: no instalado",
                "Módulo complementario: desactivado", "Módulo complementario: instalado y activo",
                "Módulo complementario: instalado, reinicio pendiente", "Módulo complementario: instalando…",
                "Módulo complementario: actualización disponible", "Módulo complementario: dañado"};
        s.featuresTitle = "Funciones";
        s.featureTitles = new String[]{"Hey Google", "Circle to Search: mantener la barra",
                "Circle to Search: mantener encendido", "Circle to Search: doble toque en la barra",
                "Vibración de Circle to Search", "Circle to Search", "Google Lens", "Lens en la cámara",
                "Traducción en vivo", "Google Wallet", "Quitar la restricción de GMS", "Google en Ajustes"};
        s.featureSummaries = new String[]{"Despierta al Asistente de Google con la voz; necesita el módulo complementario",
                "Mantén pulsada la barra de navegación para abrir Circle to Search",
                "Mantén pulsado el botón de encendido para abrir Circle to Search",
                "Toca dos veces la barra de navegación para abrir Circle to Search",
                "Una breve vibración al abrir Circle to Search",
                "Circle to Search con la navegación por gestos del sistema",
                "Completa las funciones de Google Lens", "Añade Google Lens a la cámara del sistema",
                "En Circle to Search, toca Traducir y sigue traduciendo al desplazarte",
                "Pulsa dos veces el botón de encendido para abrir Google Wallet; debe ser la app de pago predeterminada",
                "Quita la marca de restricción de GMS de la ROM china",
                "Muestra la entrada de servicios de Google al final de Ajustes"};
        s.scopesTitle = "Ámbitos que faltan";
        s.scopesNone = "Todos los ámbitos de las funciones activas están concedidos";
        s.scopesGrant = "Conceder los ámbitos que faltan";
        s.otherTitle = "Otros ajustes";
        s.hideIconTitle = "Ocultar el icono de inicio";
        s.hideIconSummary = "Una vez oculto, ábrelo desde LSPosed";
        s.linksTitle = "Enlaces";
        s.sourcePage = "Código fuente";
        s.chat = "Chat";
        s.lsposedManager = "Abrir el gestor de LSPosed";
        s.cloudRestore = "Restaurar desde la nube de Google";
        s.actionTitles = new String[]{"", "No se pudo completar", "Instalar el módulo complementario",
                "Módulo complementario desactivado", "Instalación completada", "¿Ocultar el icono de inicio?",
                "¿Conceder los ámbitos que faltan?", "Actualizar XGoogle", "Actualizar el módulo complementario",
                "Reparar el módulo complementario", "Falta el ámbito del framework del sistema",
                "¿Instalar la herramienta de restauración de Google?"};
        // Twelve messages, the first two empty. Message 10 escapes the quotes around the settings
        // label, as in English.
        s.actionMessages = new String[]{"", "",
                "Hey Google necesita el módulo complementario de XGoogle. La instalación pide acceso root.\n\nTras la primera instalación, reinicia el teléfono y completa Voice Match en los ajustes de Google.",
                "Activa el módulo complementario de XGoogle en SukiSU/KernelSU/Magisk y vuelve a activar Hey Google.",
                "El módulo complementario de XGoogle está instalado y Hey Google activado.\n\nReinicia el teléfono y completa Voice Match en los ajustes de Google.",
                "Una vez oculto, puedes abrir la app desde los ajustes del módulo XGoogle en LSPosed.",
                "LSPosed te pedirá añadir al ámbito de XGoogle las apps que enganchan las funciones activas. Después reinicia esas apps.",
                "El módulo complementario instalado es más nuevo que esta app. Descarga la última versión de XGoogle.",
                "Esta app trae un módulo complementario más nuevo. La actualización pide acceso root; reinicia después.",
                "Faltan archivos del módulo complementario. Reinstalarlo pide acceso root; reinicia después.",
                "Esta función también engancha el framework del sistema. Marca \"Framework del sistema\" en el ámbito de XGoogle en LSPosed y reinicia.",
                "Restaurar desde la nube de Google necesita la herramienta de restauración de datos de Google. ¿Abrir su página en la tienda?"};
        // Null in slots 0, 1, 3, 4 and 10; slots 2 and 11 share the same install label.
        s.actionConfirm = new String[]{null, null, "Instalar", null, null, "Ocultar", "Conceder", "Descargar",
                "Actualizar", "Reinstalar", null, "Instalar"};
        s.ok = "Aceptar";
        s.cancel = "Cancelar";
        s.assistantSettingsOpenFailed = "No se pudo abrir el selector de asistente del sistema.";
        s.linkOpenFailed = "Abre code.example/maintainer/project en un navegador.";
        s.chatOpenFailed = "Abre chat.example/maintainer en una app de chat o un navegador.";
        s.managerOpenFailed = "No se pudo abrir el gestor de LSPosed. Ábrelo desde su notificación o su icono.";
        s.storeOpenFailed = "No se pudo abrir una tienda de apps para la herramienta de restauración de Google.";
        s.restoreOpenFailed = "No se pudo iniciar la restauración desde la nube de Google.";
        s.launcherToggleFailed = "No se pudo cambiar el estado del icono de inicio.";
        s.saveFailed = "Ajuste no guardado; comprueba la conexión con LSPosed.";
        s.rootFailed = "Ajuste guardado, pero aplicarlo necesita acceso root. Concede acceso root a XGoogle.";
        s.supportCheckFailed = "No se pudo comprobar el módulo complementario.";
        s.installFailed = "Falló la instalación del módulo complementario";
        s.scopeRequestFailed = "LSPosed no pudo añadir el ámbito.";
        s.installRootDenied = "Se denegó el acceso root. Concede acceso root a XGoogle en SukiSU/KernelSU/Magisk y vuelve a intentarlo.";
        s.installNoManager = "No se encontró ningún gestor de módulos root (SukiSU, KernelSU, APatch o Magisk).";
        s.installNotSaved = "El módulo complementario se instaló pero el ajuste no se guardó; vuelve a activar Hey Google.";
        s.installFailedHint = "Comprueba el acceso root y el espacio libre, y vuelve a intentarlo.";
        s.checkRootDenied = "No se pudo comprobar la instalación. Concede acceso root a XGoogle en SukiSU/KernelSU/Magisk y vuelve a activar Hey Google.";
        s.checkTimedOut = "La solicitud root caducó. Responde a la solicitud root y vuelve a intentarlo.";
        s.companionStateUnreadable = "No se pudo leer el estado del módulo complementario.";
        return s;
    }

    /**
     * Chinese table, with the same fields and the same slot order as english().
     */
    public static AppStrings chinese() {
        AppStrings s = new AppStrings();
        s.appTitle = "XGoogle";
        s.subtitle = "为国行 ROM 带来 Google 功能";
        s.statusTitle = "模块状态";
        s.statusActive = "已激活：LSPosed 已连接";
        s.statusInactive = "未激活：请在 LSPosed 中启用 XGoogle";
        s.statusConnecting = "正在连接…";
        s.languageLabel = "语言";
        s.lookTitle = "外观";
        s.hyperStyleTitle = "HyperOS 风格";
        s.hyperStyleSummary = "圆角卡片和更大的间距";
        s.themeLabel = "主题";
        // Follow system, light, dark, in that order.
        s.themeOptions = new String[]{"跟随系统", "浅色", "深色"};
        s.monetTitle = "Monet 取色";
        s.monetSummary = "从壁纸提取强调色";
        s.blurTitle = "模糊";
        s.blurSummary = "半透明模糊背景";
        s.assistantTitle = "数字助理";
        s.assistantReading = "当前数字助理：正在读取…";
        s.assistantUnreadable = "当前数字助理：无法读取";
        s.assistantEmpty = "当前数字助理：未选择";
        // Ends in a full-width colon with no trailing space, unlike the other languages. An
        // appended name therefore follows directly.
        s.assistantCurrent = "当前数字助理：";
        s.assistantButton = "更改默认数字助理";
        s.checkTitle = "状态检查";
        s.checkButton = "检查状态";
        s.checkIdle = "尚未检查";
        s.checkRunning = "正在检查…";
        s.checkPassed = "一切正常";
        s.checkFailed = "有项目需要处理";
        s.checkServiceOk = "✓ LSPosed 服务已连接";
        s.checkServiceMissing = "✗ LSPosed 服务未连接：请在 LSPosed 中启用 XGoogle";
        s.checkScopesOk = "✓ 推荐作用域均已授予";
        // Same prefix style as assistantCurrent: a full-width colon and no space before the list.
        s.checkScopesMissing = "✗ 缺少作用域：";
        s.checkGoogleOk = "✓ 已安装 Google 应用";
        s.checkGoogleMissing = "✗ 未安装 Google 应用";
        s.checkAssistantOk = "✓ 默认数字助理是 Google";
        s.checkAssistantOther = "✗ 默认数字助理不是 Google";
        s.checkCompanionOk = "✓ 附属模块已就绪";
        s.checkCompanionMissing = "✗ 附属模块未就绪";
        // Nine state labels in English order.
        s.supportLabels = new String[]{"附属模块：需要时自动检查", "附属模块：正在检查安装…", "附属模块：未安装",
                "附属模块：已禁用", "附属模块：已安装并启用", "附属模块：已安装，等待重启", "附属模块：正在安装…",
                "附属模块：有可用更新", "附属模块：已损坏"};
        s.featuresTitle = "功能";
        s.featureTitles = new String[]{"Hey Google", "圈定即搜：长按小白条", "圈定即搜：长按电源键", "圈定即搜：双击小白条",
                "圈定即搜振动", "圈定即搜", "Google 智能镜头", "相机中的智能镜头", "实时翻译", "Google 钱包",
                "解除 GMS 限制", "设置中的 Google"};
        s.featureSummaries = new String[]{"用语音唤醒 Google 助理；需要附属模块", "长按导航小白条打开圈定即搜",
                "长按电源键打开圈定即搜", "双击导航小白条打开圈定即搜", "打开圈定即搜时短振动一下",
                "在系统全面屏手势下使用圈定即搜", "补全 Google 智能镜头功能", "在系统相机中加入 Google 智能镜头",
                "在圈定即搜中点按翻译，滚动时持续翻译", "双击电源键打开 Google 钱包；Google 钱包须为默认支付应用",
                "移除国行 ROM 的 GMS 限制标记", "在设置底部显示 Google 服务入口"};
        s.scopesTitle = "缺少的作用域";
        s.scopesNone = "已开启功能的作用域均已授予";
        s.scopesGrant = "授予缺少的作用域";
        s.otherTitle = "其他设置";
        s.hideIconTitle = "隐藏桌面图标";
        s.hideIconSummary = "隐藏后可从 LSPosed 打开";
        s.linksTitle = "链接";
        s.sourcePage = "源代码";
        s.chat = "交流群";
        s.lsposedManager = "打开 LSPosed 管理器";
        s.cloudRestore = "从 Google 云端恢复";
        s.actionTitles = new String[]{"", "操作未完成", "安装附属模块", "附属模块已禁用", "安装完成", "隐藏桌面图标？",
                "授予缺少的作用域？", "更新 XGoogle", "更新附属模块", "修复附属模块", "缺少系统框架作用域",
                "安装 Google 数据恢复工具？"};
        // Twelve messages, the first two empty. Slots 2 and 4 keep the "\n\n" split, and message
        // 10 uses typographic quotes, so nothing needs escaping.
        s.actionMessages = new String[]{"", "",
                "Hey Google 需要 XGoogle 附属模块。安装会请求 Root 授权。\n\n首次安装后请重启手机，再在 Google 设置中完成 Voice Match。",
                "请在 SukiSU/KernelSU/Magisk 中启用 XGoogle 附属模块，然后重新开启 Hey Google。",
                "XGoogle 附属模块已安装，Hey Google 已开启。\n\n请重启手机，再在 Google 设置中完成 Voice Match。",
                "隐藏后，仍可从 LSPosed 的 XGoogle 模块设置入口打开应用。",
                "LSPosed 将请你把已开启功能所挂钩的应用加入 XGoogle 的作用域。之后请重启这些应用。",
                "已安装的附属模块比本应用更新。请下载最新版 XGoogle。",
                "本应用带有更新的附属模块。更新会请求 Root 授权；完成后请重启。",
                "附属模块的文件缺失。重新安装会请求 Root 授权；完成后请重启。",
                "此功能还会挂钩系统框架。请在 LSPosed 中为 XGoogle 勾选“系统框架”作用域，然后重启。",
                "从 Google 云端恢复需要 Google 数据恢复工具。是否打开其商店页面？"};
        // Twelve entries, null in the same slots as every other language.
        s.actionConfirm = new String[]{null, null, "安装", null, null, "隐藏", "授予", "下载", "更新", "重新安装", null,
                "安装"};
        // Fills the same generic button slot as OK in the other languages, though it is worded
        // differently.
        s.ok = "知道了";
        s.cancel = "取消";
        s.assistantSettingsOpenFailed = "无法打开系统语音助理选择页面。";
        s.linkOpenFailed = "请使用浏览器打开 code.example/maintainer/project。";
        s.chatOpenFailed = "请在聊天应用或浏览器中打开 chat.example/maintainer。";
        s.managerOpenFailed = "无法打开 LSPosed 管理器。请从其通知或图标打开。";
        s.storeOpenFailed = "无法为 Google 数据恢复工具打开应用商店。";
        s.restoreOpenFailed = "无法启动 Google 云端恢复。";
        s.launcherToggleFailed = "无法修改桌面图标状态。";
        s.saveFailed = "设置未保存，请检查 LSPosed 连接。";
        s.rootFailed = "设置已保存，但应用它需要 Root 权限。请授予 XGoogle Root 权限。";
        s.supportCheckFailed = "无法检查附属模块。";
        s.installFailed = "附属模块安装失败";
        s.scopeRequestFailed = "LSPosed 未能添加作用域。";
        s.installRootDenied = "Root 授权被拒绝。请在 SukiSU/KernelSU/Magisk 中为 XGoogle 授予 Root 权限后重试。";
        s.installNoManager = "未找到 Root 模块管理器（SukiSU、KernelSU、APatch 或 Magisk）。";
        s.installNotSaved = "附属模块已安装，但设置保存失败，请重新开启 Hey Google。";
        s.installFailedHint = "请检查 Root 权限和可用存储空间后重试。";
        s.checkRootDenied = "无法检查安装状态。请在 SukiSU/KernelSU/Magisk 中为 XGoogle 授予 Root 权限，然后重新开启 Hey Google。";
        s.checkTimedOut = "Root 请求超时。请响应 Root 授权提示后重试。";
        s.companionStateUnreadable = "无法读取附属模块的状态。";
        // Like the other builders, returns a fresh table; CHINESE keeps the one built during class
        // initialisation.
        return s;
    }
}
