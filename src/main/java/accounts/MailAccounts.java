/*
 * Stores mail accounts in a private SQLite database and offers static list, add, delete and count
 * calls over it. init must run first, because it opens the shared db handle that every other
 * method uses.
 */
package accounts;

import android.content.*;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import com.meldefen.unifiedinbox.core.MailAccountBean;
import java.util.*;

public final class MailAccounts {
  public static Integer currentAccountId = 0;
  private static SQLiteDatabase db;

  public static void init(Context context) {
    db = context.openOrCreateDatabase("mail_accounts.db", Context.MODE_PRIVATE, null);
    // Column order fixes the cursor indexes read in list: 0 is id, 1 is mail_account, 2 is
    // password and 3 is mail_type. IF NOT EXISTS lets init run on every start.
    db.execSQL("CREATE TABLE IF NOT EXISTS account (id INTEGER PRIMARY KEY AUTOINCREMENT, mail_account TEXT, password TEXT, mail_type INTEGER)");
  }

  public static ArrayList<MailAccountBean> list() {
    ArrayList<MailAccountBean> list = new ArrayList<>();
    try (Cursor c = db.rawQuery("SELECT * FROM account ORDER BY id DESC", null)) {
      while (c.moveToNext()) {
        // Rows come newest first. Mask 48 sets the ports to 993 and 465, since the table stores no
        // ports.
        list.add(new MailAccountBean(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3), 0, 0, 48, null));
      }
    }
    return list;
  }

  public static MailAccountBean add(MailAccountBean account) {
    ContentValues values = new ContentValues();
    values.put("mail_account", account.mailAccount());
    values.put("password", account.password());
    values.put("mail_type", account.mailType());
    // The row id returned by insert becomes the returned bean's id.
    int id = (int) db.insert("account", null, values);
    return new MailAccountBean(id, account.mailAccount(), account.password(), account.mailType(), account.imapPort(), account.smtpPort());
  }

  public static void delete(int id) {
    db.delete("account", "id = ?", new String[]{String.valueOf(id)});
  }

  public static int count() {
    return (int) DatabaseUtils.queryNumEntries(db, "account");
  }
}
