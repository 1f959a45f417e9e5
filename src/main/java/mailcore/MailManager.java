/*
 * Holds one shared IMAP connection and performs all IMAP and SMTP work for the current account.
 * The static current account and open store are shared state: connect and disconnect change them,
 * and every folder and message call reads them, so those calls need a connected store first.
 * AddMailActivity, refreshAccount and onAccountSelectedEvent submit their work to the
 * single-thread executor, which keeps connects and reads in submission order. Results reach the UI
 * either through runThenPost callbacks on the main thread or as EventBus events posted from the
 * executor.
 */
package mailcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.meldefen.unifiedinbox.core.*;
import com.sun.mail.imap.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;
import javax.mail.*;
import javax.mail.internet.*;
import javax.mail.search.*;
import accounts.MailAccounts;
import events.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.*;
import tools.Prefs;

public final class MailManager {
  /**
   * One worker thread runs tasks in submission order, so a connect finishes before a later read of
   * the same store starts.
   */
  public static final ExecutorService executor = Executors.newSingleThreadExecutor();
  private static final Session SESSION = Session.getInstance(new Properties());
  /**
   * Events arrive at this private instance because the handler is an instance method while all
   * state is static.
   */
  private static final MailManager SUBSCRIBER = new MailManager();
  /**
   * volatile so that the main thread sees values written by the executor thread.
   */
  static volatile MailAccountBean current;
  static volatile Store store;

  public static void init(Context context) {
    Prefs.init(context);
    MailAccounts.init(context);
    current = null;
    store = null;
    // EventBus throws if the same subscriber registers twice, so repeated init calls are guarded
    // here.
    if (!EventBus.getDefault().isRegistered(SUBSCRIBER)) {
      EventBus.getDefault().register(SUBSCRIBER);
    }
  }

  public static int getMailAccountCount() {
    return MailAccounts.count();
  }

  public static MailAccountBean getCurrentAccount() {
    return current;
  }

  private static Service open(MailAccountBean account, boolean smtp) throws MessagingException {
    String protocol = smtp ? "smtp" : "imap";
    // When this system property is set, host and ports both come from system properties and the
    // plain, non-SSL protocol name is kept.
    String host = System.getProperty("unifiedinbox.mail.host");
    int port = smtp ? account.smtpPort() : account.imapPort();
    if (host == null) {
      host = protocol + "." + account.getMailServiceType().domain; // each provider serves imap.<domain>, smtp.<domain>
      // Without the override, imaps or smtps is used on the account's own port.
      protocol += "s";
    } else {
      // The key uses the protocol before any s is added, for example unifiedinbox.mail.imapPort. A
      // missing key makes parseInt throw NumberFormatException.
      port = Integer.parseInt(System.getProperty("unifiedinbox.mail." + protocol + "Port"));
    }
    Service service = smtp ? SESSION.getTransport(protocol) : SESSION.getStore(protocol);
    service.connect(host, port, account.mailAccount(), account.password());
    return service;
  }

  public static void verify(MailAccountBean account) throws MessagingException {
    // Opens an IMAP store only to test the login and closes it at once; the shared store is
    // untouched.
    open(account, false).close();
  }

  static void connect(MailAccountBean account) throws MessagingException {
    // The old store is closed first, and current is set only after the new store opens. So a
    // failed connect leaves store null and current unchanged.
    disconnect();
    store = (Store) open(account, false);
    current = account;
  }

  static void disconnect() {
    try {
      if (store != null) {
        // A failure while closing is ignored, and store is cleared either way.
        store.close();
      }
    } catch (MessagingException ignored) {
    }
    store = null;
  }

  public static void onMain(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  // Runs work on the calling thread, then hands its result or its failure to the main thread.
  public static <T> void runThenPost(Callable<T> work, Consumer<T> onDone, Consumer<Exception> onError) {
    try {
      T result = work.call();
      onMain(() -> onDone.accept(result));
    } catch (Exception e) {
      onMain(() -> onError.accept(e));
    }
  }

  // Every subscriber of the answers runs on the main thread, so they may be posted from here.
  @Subscribe
  public void onAccountSelectedEvent(AccountSelectedEvent event) {
    // The handler only queues the work, so connecting never runs on the posting thread.
    executor.submit(() -> {
      try {
        // A null account skips connecting but still posts CurMailChangeEvent with null.
        if (event.account != null) {
          connect(event.account);
        }
        EventBus.getDefault().post(new CurMailChangeEvent(event.account));
      } catch (MessagingException e) {
        EventBus.getDefault().post(new ConnectMailFailEvent(e.getMessage()));
      }
    });
  }

  public static void refreshAccount(MailAccountBean account, Function1<List<FolderBean>, Unit> onDone,
      Function1<Throwable, Unit> onError) {
    executor.submit(() -> runThenPost(() -> {
      // Reconnects when no store is open or when a different account object is passed. The check
      // is by identity, so an equal but separate bean also reconnects.
      if (account != current || store == null) {
        connect(account);
      }
      return getFolders();
    }, onDone::invoke, onError::invoke));
  }

  private static List<Folder> messageFolders() throws MessagingException {
    List<Folder> list = new ArrayList<>();
    // Pattern * lists folders at every depth. Folders that only hold subfolders are skipped by the
    // HOLDS_MESSAGES bit.
    for (Folder folder : store.getDefaultFolder().list("*")) {
      if ((folder.getType() & Folder.HOLDS_MESSAGES) != 0) {
        list.add(folder);
      }
    }
    return list;
  }

  public static List<FolderBean> getFolders() throws Exception {
    List<FolderBean> list = new ArrayList<>();
    for (Folder folder : messageFolders()) {
      list.add(new FolderBean(folder.getFullName(), folder.getMessageCount()));
    }
    return list;
  }

  public static List<MessageBean> getMessages(String folderName) throws Exception {
    // Needs a connected store and a full folder name as returned by getFolders.
    return read(store.getFolder(folderName), null);
  }

  private static List<MessageBean> read(Folder folder, SearchTerm term) throws Exception {
    // READ_ONLY here, together with peek mode in toBean, keeps reading from changing seen flags.
    folder.open(Folder.READ_ONLY);
    List<MessageBean> list = new ArrayList<>();
    for (Message message : term == null ? folder.getMessages() : folder.search(term)) {
      // Inserting at index 0 reverses folder order: messages m1, m2, m3 come out as m3, m2, m1.
      list.add(0, toBean(folder, message));
    }
    folder.close(false);
    return list;
  }

  public static void markRead(MessageBean message) throws Exception {
    Folder folder = store.getFolder(message.getFolder());
    folder.open(Folder.READ_WRITE);
    ((UIDFolder) folder).getMessageByUID(message.getUid()).setFlag(Flags.Flag.SEEN, true);
    folder.close(false);
    // The bean changes only after the server has accepted the flag.
    message.setRead(true);
  }

  public static void markAllRead(String folderName) throws Exception {
    Folder folder = store.getFolder(folderName);
    folder.open(Folder.READ_WRITE);
    folder.setFlags(folder.getMessages(), new Flags(Flags.Flag.SEEN), true);
    folder.close(false);
  }

  public static List<MessageBean> search(String keyword) throws Exception {
    SearchTerm term = new OrTerm(new SearchTerm[]{new SubjectTerm(keyword), new FromStringTerm(keyword), new BodyTerm(keyword)});
    List<MessageBean> list = new ArrayList<>();
    for (Folder folder : messageFolders()) {
      list.addAll(read(folder, term));
    }
    // Merges every folder's hits and orders them by send time, newest first. Messages with no date
    // have time 0 and end up last.
    list.sort((a, b) -> Long.compare(b.getSendTime(), a.getSendTime()));
    return list;
  }

  public static void send(String to, String subject, String content) throws Exception {
    MimeMessage message = compose(to, subject, content);
    // A fresh SMTP connection is opened for each send and closed by try-with-resources, even when
    // sending throws.
    try (Transport transport = (Transport) open(current, true)) {
      transport.sendMessage(message, message.getAllRecipients());
    }
  }

  public static void saveDraft(String to, String subject, String content) throws Exception {
    MimeMessage message = compose(to, subject, content);
    message.setFlag(Flags.Flag.DRAFT, true);
    // Falls back to a folder named Drafts. Any message folder carrying the \Drafts attribute
    // replaces it, and when several carry it, the last one listed wins.
    Folder drafts = store.getFolder("Drafts");
    for (Folder folder : messageFolders()) {
      if (Arrays.asList(((IMAPFolder) folder).getAttributes()).contains("\\Drafts")) {
        drafts = folder;
      }
    }
    // A missing folder is created to hold messages before the draft is appended.
    if (!drafts.exists()) {
      drafts.create(Folder.HOLDS_MESSAGES);
    }
    drafts.appendMessages(new Message[]{message});
  }

  private static MimeMessage compose(String to, String subject, String content) throws MessagingException {
    MimeMessage message = new MimeMessage(SESSION);
    // The sender is always the current account, so compose needs an account selected.
    message.setFrom(new InternetAddress(current.getMailAccount()));
    // The To string is parsed as an address list, so comma-separated addresses are accepted.
    message.setRecipients(Message.RecipientType.TO, to);
    message.setSubject(subject, "UTF-8");
    message.setText(content, "UTF-8");
    message.setSentDate(new Date());
    message.saveChanges();
    return message;
  }

  private static MessageBean toBean(Folder folder, Message message) throws Exception {
    ((IMAPMessage) message).setPeek(true);
    InternetAddress from = first(message.getFrom());
    InternetAddress to = first(message.getRecipients(Message.RecipientType.TO));
    // Falls back from the sent date to the received date, and below to 0 when both are missing.
    Date date = message.getSentDate() != null ? message.getSentDate() : message.getReceivedDate();
    // A missing From gives an empty address whose getAddress is null. equalsIgnoreCase(null) is
    // false, so such a message is not counted as sent by this account.
    return new MessageBean(current.getMailAccount().equalsIgnoreCase(from.getAddress()), text(from.getPersonal()),
        text(from.getAddress()), text(to.getPersonal()), text(to.getAddress()), date == null ? 0 : date.getTime(), text(message.getSubject()),
        text(message), message.isSet(Flags.Flag.SEEN), folder.getFullName(), ((UIDFolder) folder).getUID(message));
  }

  private static String text(String value) {
    return value == null ? "" : value;
  }

  private static InternetAddress first(Address[] addresses) {
    // A missing or empty array yields an empty InternetAddress, whose null fields text() turns
    // into empty strings.
    return addresses == null || addresses.length == 0 ? new InternetAddress() : (InternetAddress) addresses[0];
  }

  private static String text(Part part) throws Exception {
    if (part.isMimeType("text/plain") || part.isMimeType("text/html")) {
      String text = (String) part.getContent();
      // HTML tags become spaces, then whitespace runs collapse and the ends are trimmed. For
      // example, "<p>Hi</p>\n<b>there</b>" becomes "Hi there".
      return (part.isMimeType("text/html") ? text.replaceAll("<[^>]*>", " ") : text).replaceAll("\\s+", " ").trim();
    }
    if (part.isMimeType("multipart/*")) {
      Multipart multipart = (Multipart) part.getContent();
      // Returns the first part, searched depth-first, that yields non-empty text. Parts of other
      // types give empty text and are skipped.
      for (int i = 0; i < multipart.getCount(); i++) {
        String text = text(multipart.getBodyPart(i));
        if (!text.isEmpty()) {
          return text;
        }
      }
    }
    // Any other MIME type, or a multipart with no text, gives an empty string.
    return "";
  }
}
