/*
 * Tests `insuComCityService.syncInsuComCity` against city lists that the gateway reads from test
 * resource files, and looks only at rows of insurer I00099. The test deletes those rows, syncs
 * list a, edits a discount, then syncs list b, a missing file and list a again. After each step it
 * compares the rows as text. The finally block syncs the default file so the usual cities are back
 * for later tests.
 */
package com.welrefen.arthas.quote;

import static org.junit.Assert.assertEquals;

import com.welrefen.arthas.ServiceTestBase;
import com.welrefen.arthas.domain.model.AtinInsurerCity;
import com.welrefen.arthas.mapper.AtinInsurerCityMapper;
import com.welrefen.zeus.standin.InsureCityRServiceStandIn;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Insurer I00099 is this test's own: the data files add its cities to the default list. */
public class InsuComCitySyncTest extends ServiceTestBase {

	@Autowired private InsureCityRServiceStandIn gateway;
	@Autowired private AtinInsurerCityMapper cityMapper;

	/**
	 * Sorting by city code keeps the order of `rows()` and `mine().get(0)` the same across syncs.
	 */
	private List<AtinInsurerCity> mine() {
		return cityMapper.getAll(null).stream().filter(c -> "I00099".equals(c.getInsuCom()))
				.sorted(Comparator.comparing(AtinInsurerCity::getCityCode)).collect(Collectors.toList());
	}

	/** I00099's rows as city/plate/type/access/discount. */
	private String rows() {
		return mine().stream().map(c -> c.getCityCode() + "/" + c.getShortLicenseNo() + "/" + c.getType() + "/"
				+ c.getIsAccess() + "/" + c.getDiscount().stripTrailingZeros().toPlainString()).collect(Collectors.joining(" "));
	}

	/**
	 * The resource has to be set before the sync runs, because the sync reads its list through the
	 * gateway.
	 */
	private void syncFrom(String resource) {
		gateway.setResource(resource);
		insuComCityService.syncInsuComCity();
	}

	@Test
	public void syncInsertsUpdatesAndDisablesAndIgnoresAGatewayError() {
		// Leftover I00099 rows are removed so the first sync starts from nothing.
		mine().forEach(c -> insuComCityService.delete(c.getId()));
		try {
			syncFrom("quote/t2-city-a.txt");
			assertEquals("110000/京/Direct/1/0 310000/沪/NetSales/1/0", rows());
			AtinInsurerCity beijing = mine().get(0);
			beijing.setDiscount(new BigDecimal("0.05"));
			insuComCityService.update(beijing);

			syncFrom("quote/t2-city-b.txt");
			// the known row is updated in place and keeps its discount; 310000 vanished; 120000 is new
			assertEquals("110000/京/NetSales/1/0.05 120000/津/Direct/1/0 310000/沪/NetSales/0/0", rows());
			assertEquals(beijing.getId(), mine().get(0).getId());

			String before = rows();
			int accessible = cityMapper.getAll(1).size();
			// A file that does not exist changes neither the rows nor the number of rows returned
			// by `getAll(1)`.
			syncFrom("quote/no-such-file.txt");
			assertEquals(before, rows());
			assertEquals(accessible, cityMapper.getAll(1).size());

			// a pair that comes back is enabled again, not inserted twice
			syncFrom("quote/t2-city-a.txt");
			// City 120000 is missing from list a and is switched off, not deleted. City 110000
			// keeps the discount set by hand and takes list a's type again.
			assertEquals("110000/京/Direct/1/0.05 120000/津/Direct/0/0 310000/沪/NetSales/1/0", rows());
		} finally {
			syncFrom("zeus-insurer-city.txt");
		}
	}
}
