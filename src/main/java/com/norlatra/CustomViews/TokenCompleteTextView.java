package com.norlatra.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

/**
 * Comma separated field whose completions become tokens: each token is a span over its text that
 * holds the object and draws the view made for it by getViewForObject.
 */
public abstract class TokenCompleteTextView extends MultiAutoCompleteTextView implements TextView.OnEditorActionListener
{
	private final Tokenizer m_Tokenizer = new CommaTokenizer();

	private Object m_SelectedObject = null;

	private Object m_ReplacedObject = null;


	public TokenCompleteTextView(Context context)
	{
		super(context);
		initTokenizer();
	}

	public TokenCompleteTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initTokenizer();
	}

	public TokenCompleteTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initTokenizer();
	}

	private void initTokenizer()
	{
		setTokenizer(m_Tokenizer);
		setImeOptions(EditorInfo.IME_ACTION_DONE);
		setOnEditorActionListener(this);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		InputConnection conn = super.onCreateInputConnection(outAttrs);
		// The field wraps over several lines, for which TextView asks the keyboard for Enter; it
		// offers Done, which makes the typed text a token.
		outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
		return conn;
	}

	abstract protected View getViewForObject(Object object);

	abstract protected Object defaultObject(String completionText);

	/**
	 * @return the typed text of the token being edited, trimmed
	 */
	protected String currentCompletionText()
	{
		Editable text = getText();
		int end = getSelectionEnd();
		return text.subSequence(m_Tokenizer.findTokenStart(text, end), end).toString().trim();
	}

	/**
	 * The object given here replaces the typed text at the next completion.
	 */
	public void setReplacedObject(Object object)
	{
		m_ReplacedObject = object;
	}

	@Override
	protected CharSequence convertSelectionToString(Object object)
	{
		// The picked adapter object is kept for the replaceText call that follows; no filter is
		// needed for its text.
		m_SelectedObject = object;
		return String.valueOf(object);
	}

	@Override
	protected void replaceText(CharSequence text)
	{
		Object object = m_ReplacedObject != null ? m_ReplacedObject : m_SelectedObject != null ? m_SelectedObject : defaultObject(text.toString().trim());
		m_ReplacedObject = null;
		m_SelectedObject = null;
		super.replaceText(buildToken(object, text.toString()));
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		if (actionId != EditorInfo.IME_ACTION_DONE)
			return false;
		String text = currentCompletionText();
		// Forgets an object kept while the suggestions were offered to the keyboard.
		m_SelectedObject = null;
		if (!text.isEmpty())
			replaceText(text);
		m_ReplacedObject = null;
		return true;
	}

	/**
	 * Appends a token for the object at the end of the field.
	 */
	public void addObject(Object object)
	{
		getText().append(buildToken(object, String.valueOf(object))).append(", ");
	}

	private Spanned buildToken(Object object, String text)
	{
		SpannableString token = new SpannableString(text);
		token.setSpan(new TokenImageSpan(getViewForObject(object), object), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return token;
	}


	/**
	 * Draws the token's view in place of its text.
	 */
	public class TokenImageSpan extends ReplacementSpan
	{
		private final View m_View;

		private final Object m_Token;

		public TokenImageSpan(View view, Object token)
		{
			m_View = view;
			m_Token = token;
		}

		public Object getToken()
		{
			return m_Token;
		}

		public View getView()
		{
			return m_View;
		}

		@Override
		public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
		{
			int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
			m_View.measure(maxWidth > 0 ? MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST) : MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			m_View.layout(0, 0, m_View.getMeasuredWidth(), m_View.getMeasuredHeight());
			if (fm != null)
			{
				// Grows the line so the whole view fits in it.
				int extra = m_View.getMeasuredHeight() - (fm.descent - fm.ascent);
				if (extra > 0)
				{
					fm.ascent -= extra / 2;
					fm.descent += extra - extra / 2;
					fm.top = fm.ascent;
					fm.bottom = fm.descent;
				}
			}
			return m_View.getMeasuredWidth();
		}

		@Override
		public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
		{
			canvas.save();
			canvas.translate(x, top + (bottom - top - m_View.getHeight()) / 2f);
			m_View.draw(canvas);
			canvas.restore();
		}
	}
}
