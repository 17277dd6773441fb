/*
 * Central list of table column names, each wrapped in a Field so code names columns by constant.
 * MessageFields records every field in ALL_FIELDS as it is created, so the list order is the
 * declaration order. SearchMessageFields builds its column set from that list by cutting it at
 * BCCLowerCase and appending three fields. The other tables declare plain Field constants or, for
 * filters and groups, enums whose constant names are the column names.
 */
package com.norlatra.ToolsAndConstants;

import com.norlatra.Wrappers.DBWrappers.Field;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Column names of the database tables, as Field constants that concatenate into SQL. Columns that
 * the provider's joined queries name unqualified are unique across MESSAGES, SEARCH_MESSAGES,
 * ACCOUNTS, AVATARS_INFO and FOLDERS.
 */
public class DBConstants {

	/**
	 * Every MESSAGES column, in table order.
	 */
	public static final class MessageFields {

		/**
		 * Must stay above the field(...) calls: static initializers run in text order, and moved
		 * below them this list would still be null when field() adds to it, failing class
		 * initialization.
		 */
		private static final List<Field> ALL_FIELDS = new ArrayList<Field>();

		/**
		 * Creates a Field and records it, so its position in ALL_FIELDS is its position in the
		 * source; getAllSearchMessageFields depends on that order.
		 */
		private static Field field(String columnName) {
			Field field = new Field(columnName);
			ALL_FIELDS.add(field);
			return field;
		}

		/**
		 * Named _id, the row id column that Android's CursorAdapter requires.
		 */
		public static final Field LocalId = field("_id");
		public static final Field MessageId = field("MESSAGE_ID");
		public static final Field MemberId = field("MEMBER_ID");
		public static final Field MsgFolderId = field("MSG_FOLDER_ID");
		public static final Field Link = field("LINK");
		public static final Field Summary = field("SUMMARY");
		public static final Field Content = field("CONTENT");
		public static final Field FromName = field("FROM_NAME");
		public static final Field FromEmail = field("FROM_EMAIL");
		public static final Field ToEmail = field("TO_EMAIL");
		public static final Field CC = field("CC");
		public static final Field BCC = field("BCC");
		public static final Field Subject = field("SUBJECT");
		public static final Field BodyText = field("BODY_TEXT");
		public static final Field BodyHTML = field("BODY_HTML");
		public static final Field PartBodyText = field("PART_BODY_TEXT");
		public static final Field IsRead = field("IS_READ");
		public static final Field IsReplied = field("IS_REPLIED");
		public static final Field IsForwarded = field("IS_FORWARDED");
		public static final Field IsFollowuped = field("IS_FOLLOWUPED");
		public static final Field IsFlagged = field("IS_FLAGGED");
		public static final Field IsContentLoaded = field("IS_CONTENT_LOADED");
		public static final Field HasAttachment = field("HAS_ATTACHMENT");
		public static final Field DateIssued = field("DATE_ISSUED");
		public static final Field DateUpdated = field("DATE_UPDATED");
		public static final Field DateReceived = field("DATE_RECEIVED");
		public static final Field Priority = field("PRIORITY");
		public static final Field ColorFlag = field("COLOR_FLAG");
		public static final Field ColorCode = field("COLOR_CODE");
		public static final Field Length = field("LENGTH");
		public static final Field EntryId = field("ENTRY_ID");
		public static final Field IsMsgMoving = field("IS_MSG_MOVING");
		public static final Field IsMsgSent = field("IS_MSG_SENT");
		public static final Field OriginalMsgId = field("ORIGINAL_MSG_ID");
		public static final Field IsAttachmentInfoDownloaded = field("IS_ATTACHMENT_INFO_DOWNLOADED");
		public static final Field AvatarLetters = field("AVATAR_LETTERS");
		public static final Field AvatarColor = field("AVATAR_COLOR");
		public static final Field AvatarIconBitmap = field("AVATAR_ICON_BITMAP");
		public static final Field FromDisplayText = field("FROM_DISPLAY_TEXT");
		public static final Field SubjectDisplayText = field("SUBJECT_DISPLAY_TEXT");
		public static final Field ReadableDisplayDate = field("READABLE_DISPLAY_DATE");
		public static final Field DisplayEmail = field("DISPLAY_EMAIL");
		public static final Field TypeFaceFromDisplayText = field("TYPE_FACE_FROM_DISPLAY_TEXT");
		public static final Field SubjectTextColor = field("SUBJECT_TEXT_COLOR");
		public static final Field ColoredFlagStar = field("COLORED_FLAG_STAR");
		public static final Field LabelCrcivColor = field("LABEL_CRCIVCOLOR");
		public static final Field LabelCrcivDrawable = field("LABEL_CRCIVDRAWABLE");
		public static final Field ThreeDotsDrawable = field("THREE_DOTS_DRAWABLE");
		public static final Field ForwardReplyStatusDrawable = field("FORWARD_REPLY_STATUS_DRAWABLE");
		public static final Field ReceiveDateTextColor = field("RECEIVE_DATE_TEXT_COLOR");
		public static final Field IsFullLoaded = field("IS_FULL_LOADED");
		public static final Field OriginalDraftId = field("ORIGINAL_DRAFT_ID");
		public static final Field Draft = field("DRAFT");
		public static final Field SendActionType = field("SEND_ACTION_TYPE");
		public static final Field IsRequestReceipt = field("IS_REQUEST_RECEIPT");
		public static final Field DispNotificationTo = field("DISP_NOTIFICATION_TO");
		public static final Field Alias = field("ALIAS");
		/**
		 * The lower-case columns run together and end at BCC_LOWER_CASE, the last column copied
		 * into SEARCH_MESSAGES; adding a field above that point also adds a column to the search
		 * table.
		 */
		public static final Field SubjectLowerCase = field("SUBJECT_LOWER_CASE");
		public static final Field BodyTextLowerCase = field("BODY_TEXT_LOWER_CASE");
		public static final Field FromNameLowerCase = field("FROM_NAME_LOWER_CASE");
		public static final Field FromEmailLowerCase = field("FROM_EMAIL_LOWER_CASE");
		public static final Field ToEmailLowerCase = field("TO_EMAIL_LOWER_CASE");
		public static final Field CCLowerCase = field("CC_LOWER_CASE");
		public static final Field BCCLowerCase = field("BCC_LOWER_CASE");
		/**
		 * DraftHTML and every field after it are left out of SEARCH_MESSAGES, except the two that
		 * getAllSearchMessageFields appends by hand.
		 */
		public static final Field DraftHTML = field("DRAFT_HTML");
		public static final Field OriginalText = field("ORIGINAL_TEXT");
		public static final Field OriginalHTML = field("ORIGINAL_HTML");
		public static final Field IsIgnoreOriginal = field("IS_IGNORE_ORIGINAL");
		public static final Field IsMsgActive = field("IS_MSG_ACTIVE");
		public static final Field OriginalAccount = field("ORIGINAL_ACCOUNT");
		public static final Field IdOfDraftOnWhichMsgIsBased = field("ID_OF_DRAFT_ON_WHICH_MSG_IS_BASED");
		public static final Field ClientMessageId = field("CLIENT_MESSAGE_ID");
		public static final Field IsSnoozed = field("IS_SNOOZED");
		/**
		 * Past the cut at BCCLowerCase, so it reaches SEARCH_MESSAGES only because it is appended
		 * explicitly.
		 */
		public static final Field DateSnoozed = field("DATE_SNOOZED");
		public static final Field IsRequestDeliveryReceipt = field("IS_REQUEST_DELIVERY_RECEIPT");

		/**
		 * A read-only view over the live list: callers cannot change the order that the search
		 * table's slice depends on.
		 */
		public static List<Field> getAllFields() {
			return Collections.unmodifiableList(ALL_FIELDS);
		}
	}

	/**
	 * SEARCH_MESSAGES holds the MESSAGES columns up to BCC_LOWER_CASE, then DATE_SNOOZED,
	 * SEARCH_STRING and IS_REQUEST_DELIVERY_RECEIPT.
	 */
	public static final class SearchMessageFields {

		/**
		 * These three alias the MessageFields objects rather than creating new columns.
		 */
		public static final Field MemberId = MessageFields.MemberId;
		public static final Field MsgFolderId = MessageFields.MsgFolderId;
		public static final Field FromEmail = MessageFields.FromEmail;
		/**
		 * Built with new Field, not field(), so it stays out of ALL_FIELDS and exists only in the
		 * search column set.
		 */
		public static final Field SearchString = new Field("SEARCH_STRING");

		public static List<Field> getAllSearchMessageFields() {
			List<Field> messageFields = MessageFields.getAllFields();
			// BCCLowerCase sits at index 63, so subList(0, 64) takes 64 fields and the three adds
			// bring the total to 67; if it were absent, indexOf would give -1 and the slice would
			// be empty.
			List<Field> fields = new ArrayList<Field>(messageFields.subList(0, messageFields.indexOf(MessageFields.BCCLowerCase) + 1));
			// The slice was copied into a new ArrayList first, because adding to a subList of the
			// unmodifiable view would throw.
			fields.add(MessageFields.DateSnoozed);
			fields.add(SearchString);
			fields.add(MessageFields.IsRequestDeliveryReceipt);
			return fields;
		}
	}

	public static final class FolderFields {
		public static final Field FolderId = new Field("FOLDER_ID");
		public static final Field FolderName = new Field("FOLDER_NAME");
		public static final Field MessageCount = new Field("MESSAGE_COUNT");
		public static final Field IsFolderActive = new Field("IS_FOLDER_ACTIVE");
	}

	/**
	 * AccountEngine reads these by getColumnName to build an Account; IS_IMAP_ACCOUNT is read as
	 * an int, and any non-zero value counts as true.
	 */
	public static final class AccountsFields {
		public static final Field MemberId = new Field("MEMBER_ID");
		public static final Field UserEmail = new Field("USER_EMAIL");
		public static final Field Token = new Field("TOKEN");
		public static final Field IsIMAPAccount = new Field("IS_IMAP_ACCOUNT");
	}

	/**
	 * The column text is AVATAR_EMAIL even though the constant is called Email; queries must use
	 * the Field, not the constant's name.
	 */
	public static final class AvatarColorsFields {
		public static final Field Email = new Field("AVATAR_EMAIL");
		public static final Field Color = new Field("COLOR");
	}

	/**
	 * Pairs MESSAGE_ID with EVENT_ID, just as the folder variant below pairs FOLDER_ID with
	 * EVENT_ID.
	 */
	public static final class LocalSyncDataFields {
		public static final Field MessageId = new Field("MESSAGE_ID");
		public static final Field EventId = new Field("EVENT_ID");
	}

	public static final class LocalSyncFolderDataFields {
		public static final Field FolderId = new Field("FOLDER_ID");
		public static final Field EventId = new Field("EVENT_ID");
	}

	/**
	 * Enum constants serve as column names through name() or toString(), so renaming a constant
	 * renames the column that queries use.
	 */
	public enum FiltersFields {
		FOLDER_ID, FILTER_TYPE, FILTER_STRING, MEMBER_ID, LAST_UPDATE_OF_MESSAGES
	}

	/**
	 * AccountContactsEngine filters groups on MEMBER_ID and reads GROUP_NAME through toString().
	 */
	public enum GroupsFields {
		GROUP_ID, GROUP_TYPE, GROUP_NAME, MEMBER_ID
	}
}
