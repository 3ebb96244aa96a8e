/*
 * Integration tests on the Spring context that ServiceTestBase loads. They check that ServiceCache
 * holds only the database rows present at its last initServiceCache call. They also test the
 * ServiceUtil lookups that read that cache (coverages, insurers, insurer cities, discounts, market
 * premium, interfaces), the Redis round trips of the quote request and result, the lookups of the
 * channel configuration services, and the log line written for each service call. Every test makes
 * its own codes, plates and paths from nanoTime or random numbers, so rows left by other runs do
 * not collide. A test that adds cached rows calls initServiceCache before it reads them.
 */
package com.welrefen.arthas.common;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSON;
import com.welrefen.arthas.ServiceTestBase;
import com.welrefen.arthas.domain.dto.atin.QuotePriceResultDto;
import com.welrefen.arthas.domain.model.*;
import com.welrefen.arthas.service.*;
import com.welrefen.arthas.service.common.ServiceCache;
import com.welrefen.arthas.service.common.ServiceUtil;
import com.welrefen.arthas.service.constant.AbbcConsts;
import com.welrefen.zeus.dto.quote.CoverageDataDto;
import com.welrefen.zeus.dto.quote.CustomerDataDto;
import com.welrefen.zeus.dto.quote.QuotePriceReqDto;
import com.welrefen.zeus.dto.quote.QuotePriceResDto;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** ServiceCache and the ServiceUtil lookups on it, the Redis quote caches, the channel configuration services, the service log. */
public class CommonServiceTest extends ServiceTestBase {

	@Autowired OriginInsurerService originInsurerService;
	@Autowired OriginInterfaceConfigService configService;
	@Autowired OriginNotifyUrlService notifyUrlService;
	@Autowired OriginThirdpayService thirdpayService;
	@Autowired OpenInterfaceService openInterfaceService;
	@Autowired VehicleRolesService vehicleRolesService;

	/**
	 * Inserts an interface of the given type with a path unique to this call; the cache does not
	 * list it until it is reloaded.
	 */
	private OpenInterface iface(String type) {
		OpenInterface i = new OpenInterface();
		i.setPath("/" + type + "/t" + System.nanoTime());
		i.setType(type);
		openInterfaceService.insert(i);
		return i;
	}

	/**
	 * Writes a channel city row directly through the mapper, bypassing the cache until
	 * initServiceCache runs.
	 */
	private void city(String origin, String insurer, String cityCode, String discount) {
		AtinOriginCity c = new AtinOriginCity();
		c.setOriginCode(origin);
		c.setInsuCom(insurer);
		c.setCityCode(cityCode);
		c.setDiscount(new BigDecimal(discount));
		originCityMapper.insertSelective(c);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void cacheHoldsRowsAfterInit() {
		// Each named cache entry is a Map once the context has started.
		for (String key : new String[] { ServiceCache.CACHE_COVERAGE_NAME, ServiceCache.CACHE_INSURER_NAME,
				ServiceCache.CACHE_INSURER_CITY_NAME, ServiceCache.CACHE_OPEN_INTERFACE_NAME,
				ServiceCache.CACHE_ORIGIN_NAME, ServiceCache.CACHE_ORIGIN_CITY_NAME })
			assertTrue(key, ServiceCache.SERVICE_CACHE.get(key) instanceof Map);
		// Each coverage-code enum value has a cached coverage whose assortment equals getSortNum
		// for that code.
		for (AbbcConsts.CoverageCode code : AbbcConsts.CoverageCode.values()) {
			AtinCoverage coverage = ServiceUtil.getCoverageByCode(code.name());
			assertEquals(code.name(), coverage.getCoverageCode());
			assertEquals(ServiceUtil.getSortNum(code.name()), coverage.getAssortment());
		}
		// An unknown coverage code gives null.
		assertNull(ServiceUtil.getCoverageByCode("NONE"));

		Origin origin = new Origin();
		origin.setCode("c" + System.nanoTime());
		originService.insert(origin);
		OpenInterface h5 = iface("H5"), api = iface("API");
		Map<String, Origin> origins = (Map<String, Origin>) ServiceCache.SERVICE_CACHE.get(ServiceCache.CACHE_ORIGIN_NAME);
		// The new origin and H5 path are missing until the reload below, which shows that the
		// cache is a snapshot and not a view of the tables.
		assertNull(origins.get(origin.getCode()));
		assertFalse(ServiceUtil.getAllInterfaceUrl("H5").contains(h5.getPath()));
		serviceCache.initServiceCache();
		origins = (Map<String, Origin>) ServiceCache.SERVICE_CACHE.get(ServiceCache.CACHE_ORIGIN_NAME);
		assertEquals(origin.getId(), origins.get(origin.getCode()).getId());
		assertTrue(ServiceUtil.getAllInterfaceUrl("H5").contains(h5.getPath()));
		// Interfaces are grouped by type: an H5 path is not among the API URLs, and
		// getInterfaceByPath gives null for the wrong type.
		assertFalse(ServiceUtil.getAllInterfaceUrl("API").contains(h5.getPath()));
		assertEquals(h5.getId(), ServiceUtil.getInterfaceByPath(h5.getPath(), "H5").getId());
		assertEquals(api.getId(), ServiceUtil.getInterfaceByPath(api.getPath(), "API").getId());
		assertNull(ServiceUtil.getInterfaceByPath(api.getPath(), "H5"));
	}

	@Test
	public void insurerCrudAndCacheLookup() {
		AtinInsurer insurer = new AtinInsurer();
		insurer.setCode("T" + System.nanoTime());
		insurer.setAbbreviation("测试保险");
		// insert returns the row count and fills the generated id onto the object.
		assertEquals(1, insurerService.insert(insurer));
		assertNotNull(insurer.getId());
		assertEquals(insurer.getCode(), insurerService.getByID(insurer.getId()).getCode());
		assertTrue(insurerService.getAll().stream().anyMatch(i -> i.getId().equals(insurer.getId())));
		// The new insurer is in the table but not in the cache until the reload.
		assertNull(ServiceUtil.getInsurerByCode(insurer.getCode()));
		serviceCache.initServiceCache();
		assertEquals(insurer.getId(), ServiceUtil.getInsurerByCode(insurer.getCode()).getId());

		// Only the id and abbreviation are set, so the selective update changes only that column
		// and the code stays as it was.
		AtinInsurer change = new AtinInsurer();
		change.setId(insurer.getId());
		change.setAbbreviation("改名保险");
		assertEquals(1, insurerService.update(change));
		AtinInsurer back = insurerService.getByID(insurer.getId());
		assertEquals("改名保险", back.getAbbreviation());
		assertEquals(insurer.getCode(), back.getCode());
		assertEquals(1, insurerService.delete(insurer.getId()));
		assertNull(insurerService.getByID(insurer.getId()));
		// Reloads after the delete so the removed insurer does not stay cached for later tests.
		serviceCache.initServiceCache();
	}

	@Test
	public void supportedInsurersDiscountAndMarketPremium() {
		// Both channels sell I00002 in 440300 at 0.85 through newOrigin. b also sells I00002 in
		// 440100 at 0.9 and I00001 in 110000 at 0.8.
		String a = newOrigin("0.85"), b = newOrigin("0.85");
		city(b, "I00002", "440100", "0.9");
		city(b, "I00001", "110000", "0.8");
		serviceCache.initServiceCache();
		// plateA is the same number under 粤A, which the assertions below resolve to b's 440100
		// row.
		String plateB = newPlate(), plateA = "粤A" + plateB.substring(2);

		// The result lists only the cities that match the plate's city code for this channel.
		List<AtinInsurerCity> cities = ServiceUtil.getSupportInsurerCity(plateB, a);
		assertTrue(cities.stream().anyMatch(c -> "I00002".equals(c.getInsuCom())));
		for (AtinInsurerCity c : cities)
			assertEquals("440300", c.getCityCode());
		// a has no row for plateA's city, so the list is empty and I00002 is not supported there.
		assertTrue(ServiceUtil.getSupportInsurerCity(plateA, a).isEmpty());
		assertFalse(ServiceUtil.isSupportByInsurerCode("I00002", plateA, a));
		// a's filtering above left the cached list whole
		assertTrue(ServiceUtil.isSupportByInsurerCode("I00002", plateA, b));
		assertTrue(ServiceUtil.isSupportByInsurerCode("I00001", "京A12345", b)); // one-character prefix
		assertFalse(ServiceUtil.isSupportByInsurerCode("I00001", "京A12345", a));

		// The discount comes from the channel's city row; when there is no row the result is zero,
		// not null.
		assertEquals(0, new BigDecimal("0.85").compareTo(ServiceUtil.getLuborDiscount("I00002", plateB, a)));
		assertEquals(0, new BigDecimal("0.9").compareTo(ServiceUtil.getLuborDiscount("I00002", plateA, b)));
		assertEquals(0, BigDecimal.ZERO.compareTo(ServiceUtil.getLuborDiscount("I00001", plateB, a)));
		assertEquals(0, BigDecimal.ZERO.compareTo(ServiceUtil.getLuborDiscount("I00002", plateA, a)));

		// The premium is 85 × 1234 = 104890. For the 浙A plate the result is 104890 / 85 × 100 =
		// 123400, while for plateB the premium comes back unchanged.
		BigDecimal premium = new BigDecimal(85 * 1234);
		assertEquals(0, new BigDecimal(1234 * 100).compareTo(ServiceUtil.getMarketPremium("I00002", "浙A12345", premium)));
		assertEquals(premium, ServiceUtil.getMarketPremium("I00002", plateB, premium));
		// 100 / 85 = 1.18 to two places, times 100
		assertEquals(0, new BigDecimal(118).compareTo(ServiceUtil.getMarketPremium("I00002", "浙A12345", new BigDecimal(100))));
		// a plate prefix with no insurer city keeps the premium
		assertEquals(premium, ServiceUtil.getMarketPremium("I00002", "新A12345", premium));
	}

	@Test
	public void quoteCachesRoundTripThroughRedis() {
		// The user gets a new channel, so its Redis keys do not collide with other tests.
		Integer userId = newUser(newOrigin("1")).getId();
		QuotePriceReqDto req = new QuotePriceReqDto();
		req.setLicenseNo(newPlate());
		req.setIsInsureConfirm(1);
		req.setActualValue(90000);
		req.setOwnerData(new CustomerDataDto());
		List<CoverageDataDto> coverages = new ArrayList<>();
		for (String code : new String[] { "A", "B" }) {
			CoverageDataDto c = new CoverageDataDto();
			c.setCoverageCode(code);
			c.setAmount(500000);
			c.setPremium(1200);
			coverages.add(c);
		}
		req.setCoverageDataDtoList(coverages);
		ServiceUtil.saveQuoteReqDtoRedis(req, userId);
		// The read-back shows what saving drops: isInsureConfirm becomes 0, actualValue and
		// ownerData become null, the first coverage loses its amount, the second keeps it, and
		// premiums are dropped.
		QuotePriceReqDto got = ServiceUtil.getQuoteReqDtoFromRedis(userId);
		assertEquals(req.getLicenseNo(), got.getLicenseNo());
		assertEquals(Integer.valueOf(0), got.getIsInsureConfirm());
		assertNull(got.getActualValue());
		assertNull(got.getOwnerData());
		assertNull(got.getCoverageDataDtoList().get(0).getAmount());
		assertEquals(Integer.valueOf(500000), got.getCoverageDataDtoList().get(1).getAmount());
		assertNull(got.getCoverageDataDtoList().get(1).getPremium());
		// The query key is the same even though fields were dropped, so the key does not depend on
		// them.
		assertEquals(ServiceUtil.getQuoteQueryStr(req), ServiceUtil.getQuoteQueryStr(got));

		// Resetting stores an empty result: an empty query string and an empty map.
		ServiceUtil.resetQuoteResultDtoToRedis(userId);
		QuotePriceResultDto result = ServiceUtil.getQuoteResultDtoFromRedis(userId);
		assertEquals("", result.getQuoteQueryStr());
		assertTrue(result.getResultMap().isEmpty());
		QuotePriceResDto res = new QuotePriceResDto();
		res.setQuoteNo("Q" + userId);
		res.setPremium(4321);
		result.getResultMap().put("I00002", res);
		result.setQuoteQueryStr(ServiceUtil.getQuoteQueryStr(got));
		// The result map and query key survive the Redis round trip together.
		ServiceUtil.saveQuoteResultDtoToRedis(result, userId);
		QuotePriceResultDto back = ServiceUtil.getQuoteResultDtoFromRedis(userId);
		assertEquals(result.getQuoteQueryStr(), back.getQuoteQueryStr());
		assertEquals(res.getQuoteNo(), back.getResultMap().get("I00002").getQuoteNo());
		assertEquals(res.getPremium(), back.getResultMap().get("I00002").getPremium());

		// The chosen insurer code is stored per user id.
		ServiceUtil.saveInsuComCodeToRedis("I00002", userId);
		assertEquals("I00002", ServiceUtil.getInsuComCodeFromRedis(userId));
	}

	@Test
	public void originAndUserLookups() {
		String a = newOrigin("1"), b = newOrigin("1");
		Origin origin = originService.getOriginByCode(a);
		// newOrigin sets the token to "token-" plus the code.
		assertEquals("token-" + a, origin.getToken());
		assertNull(originService.getOriginByCode(a + "x"));
		assertTrue(originService.getAll().stream().anyMatch(o -> o.getId().equals(origin.getId())));
		OriginUser first = newUser(a), second = newUser(a), other = new OriginUser();
		other.setOriginCode(b);
		// other shares first's uniqueId in a different channel, so the lookup must use both the
		// code and the uniqueId to tell them apart.
		other.setUniqueId(first.getUniqueId());
		originUserService.insert(other);
		assertEquals(first.getId(), originUserService.getOriginByCodeAndUniqueId(a, first.getUniqueId()).getId());
		assertEquals(other.getId(), originUserService.getOriginByCodeAndUniqueId(b, first.getUniqueId()).getId());
		assertNull(originUserService.getOriginByCodeAndUniqueId(a, first.getUniqueId() + "x"));
		assertEquals(second.getId(), originUserService.getOriginUserByUuid(second.getUuid()).getId());
		// first was inserted before second in channel a, so first is the expected user.
		assertEquals(first.getId(), originUserService.getOriginUserByOriginCode(a).getId());
	}

	@Test
	public void channelConfigLookups() {
		String a = newOrigin("1"), b = newOrigin("1");
		// Channel a sells two insurers and b sells one.
		for (String[] row : new String[][] { { a, "I00001" }, { a, "I00002" }, { b, "I00002" } }) {
			AtinOriginInsurer oi = new AtinOriginInsurer();
			oi.setOriginCode(row[0]);
			oi.setInsuCom(row[1]);
			originInsurerService.insert(oi);
		}
		assertEquals(new HashSet<>(Arrays.asList("I00001", "I00002")), originInsurerService.getAllByOriginCode(a)
				.stream().map(AtinOriginInsurer::getInsuCom).collect(Collectors.toSet()));
		assertEquals(1, originInsurerService.getAllByOriginCode(b).size());

		OpenInterface one = iface("API"), two = iface("API");
		assertTrue(openInterfaceService.getAll().stream().anyMatch(i -> i.getId().equals(one.getId())));
		OriginInterfaceConfig config = new OriginInterfaceConfig();
		config.setOriginCode(a);
		config.setInterfaceId(one.getId());
		configService.insert(config);
		assertEquals(config.getId(), configService.getConfigByOriginAndInterface(a, one.getId()).getId());
		// The lookup needs both keys to match: another interface or another channel gives null.
		assertNull(configService.getConfigByOriginAndInterface(a, two.getId()));
		assertNull(configService.getConfigByOriginAndInterface(b, one.getId()));

		Map<String, Integer> urlIds = new HashMap<>();
		// Channel a gets one notify URL for each type; ids are kept by URL for the getAll check.
		for (String type : new String[] { "rm_notify", "cbs_notify" }) {
			OriginNotifyUrl url = new OriginNotifyUrl();
			url.setOriginCode(a);
			url.setNotifyType(type);
			url.setUrl("http://127.0.0.1/" + type + "/" + a);
			notifyUrlService.insert(url);
			urlIds.put(url.getUrl(), url.getId());
		}
		assertEquals("http://127.0.0.1/rm_notify/" + a, notifyUrlService.getByCodeAndType(a, "rm_notify"));
		assertEquals("http://127.0.0.1/cbs_notify/" + a, notifyUrlService.getByCodeAndType(a, "cbs_notify"));
		// b has no notify rows, so the lookup gives null.
		assertNull(notifyUrlService.getByCodeAndType(b, "rm_notify"));
		// Passes when at least one listed row has the id that was inserted for its URL.
		assertTrue(notifyUrlService.getAll().stream().anyMatch(u -> u.getId().equals(urlIds.get(u.getUrl()))));

		OriginThirdpay pay = new OriginThirdpay();
		pay.setOriginCode(a);
		thirdpayService.insert(pay);
		assertTrue(thirdpayService.getAll().stream().anyMatch(p -> p.getId().equals(pay.getId()) && a.equals(p.getOriginCode())));

		OriginUser user = newUser(a);
		AtinVehicleRoles roles = new AtinVehicleRoles();
		roles.setUserId(user.getId());
		roles.setLicenseNo(newPlate());
		roles.setOriginCode(a);
		roles.setApplicantName("张三");
		vehicleRolesService.insert(roles);
		// Vehicle roles are found by user, plate and channel together; changing the channel or the
		// plate prefix gives null.
		assertEquals(roles.getId(), vehicleRolesService.selectByUserIdAndLicenseNo(user.getId(), roles.getLicenseNo(), a).getId());
		assertNull(vehicleRolesService.selectByUserIdAndLicenseNo(user.getId(), roles.getLicenseNo(), b));
		assertNull(vehicleRolesService.selectByUserIdAndLicenseNo(user.getId(), "粤A" + roles.getLicenseNo().substring(2), a));
	}

	@Test
	public void serviceCallIsLogged() throws Exception {
		String code = newOrigin("1");
		// System.err is swapped to capture the service log; the finally block restores it even if
		// the call throws.
		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		Origin origin;
		System.setErr(new PrintStream(buf, true, "UTF-8"));
		try {
			origin = originService.getOriginByCode(code);
		} finally {
			System.setErr(err);
		}
		String log = buf.toString("UTF-8");
		// The log names the service interface, prints the arguments in brackets and the return
		// value as fastjson JSON; the value after "Cost: " varies and is not checked.
		assertTrue(log, log.contains("servicecost - Service: " + OriginService.class.getName() + ".getOriginByCode, Args: ["
				+ code + "], Return: " + JSON.toJSONString(origin) + ", Cost: "));
	}
}
