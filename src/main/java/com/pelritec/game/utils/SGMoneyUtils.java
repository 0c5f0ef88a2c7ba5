package com.pelritec.game.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 金额帮助类
 */
public class SGMoneyUtils
{
	private BigDecimal amount;
	
	/**
	 * 从人民币(分)创建
	 */
	public static SGMoneyUtils createFromRMBFen(BigDecimal amount)
	{
		return new SGMoneyUtils(amount);
	}
	
	/**
	 * 从人民币(元)创建
	 */
	public static SGMoneyUtils createFromRMBYuan(BigDecimal amount)
	{
		// Converts yuan to fen: 1.5 yuan becomes 150.0 fen, keeping the scale of the input.
		amount = amount.multiply(new BigDecimal(100));
		return new SGMoneyUtils(amount);
	}
	
	private SGMoneyUtils(BigDecimal amount)
	{
		this.amount = amount;
	}

	/**
	 * 分 / strength
	 */
	public SGMoneyUtils divide(BigDecimal strength)
	{
		// Rounded to DECIMAL128 precision so a quotient that never terminates, such as 100 / 3,
		// still gives a value; a zero divisor still throws ArithmeticException.
		BigDecimal result = amount.divide(strength, MathContext.DECIMAL128);
		return new SGMoneyUtils(result);
	}
	
	/**
	 * 分 * strength
	 */
	public SGMoneyUtils multiply(BigDecimal strength)
	{
		BigDecimal result = amount.multiply(strength);
		return new SGMoneyUtils(result);
	}
	
	/**
	 * 分 - strength
	 */
	public SGMoneyUtils substract(BigDecimal strength)
	{
		BigDecimal result = amount.subtract(strength);
		return new SGMoneyUtils(result);
	}
	
	
	/**
	 * 返回人民币 分
	 */
	public BigDecimal valueOfRMBFen()
	{
		return amount;
	}
	
	/**
	 * 返回人民币 元
	 */
	public BigDecimal valueOfRMBYuan()
	{
		// Dividing by 100 always terminates: 150 fen gives 1.5 yuan.
		BigDecimal big = amount.divide(new BigDecimal(100));
		return big;
	}
	
	/**
	 * 返回人民币 元 FLOAT
	 */
	public String  valueOfRMBYuanAsFloatString()
	{
		return  String.format(Locale.CHINA, "%.2f",this.valueOfRMBYuan().floatValue());
	}
	
	/**
	 * 分/分
	 */
	public BigDecimal divide(SGMoneyUtils strength)
	{
		// Keeps two significant digits rounded half-down: 150 / 70 = 2.1428… gives 2.1.
		MathContext mathContext = new MathContext(2, RoundingMode.HALF_DOWN);
		BigDecimal result = amount.divide(strength.amount, mathContext);
		return  result;
	}
}
